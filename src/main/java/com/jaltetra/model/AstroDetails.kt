/*
 * Groups nineteen named values, all strings except the integer Charan, with no methods or
 * defaults, so every field must be supplied at construction.
 */
package com.jaltetra.model

data class AstroDetails(
    val ascendant: String,
    val ascendant_lord: String,
    val Varna: String,
    val Vashya: String,
    val Yoni: String,
    val Gan: String,
    val Nadi: String,
    val SignLord: String,
    val sign: String,
    val Naksahtra: String,
    val NaksahtraLord: String,
    val Charan: Int,
    val Yog: String,
    val Karan: String,
    val Tithi: String,
    val yunja: String,
    val tatva: String,
    val name_alphabet: String,
    val paya: String
)
