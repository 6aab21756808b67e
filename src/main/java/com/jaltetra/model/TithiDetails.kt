/*
 * A plain value holder of numbered and named entries plus descriptive strings, with no validation
 * or parsing here.
 */
package com.jaltetra.model

data class TithiDetails(
    val tithi_number: Int,
    val tithi_name: String,
    val special: String,
    val summary: String,
    val deity:String,
    val yog_number: Int,
    val yog_name: String,
    val meaning: String,
    val karan_number: Int,
    val karan_name: String,
    val nak_number: Int,
    val nak_name: String,
    val ruler: String
)
