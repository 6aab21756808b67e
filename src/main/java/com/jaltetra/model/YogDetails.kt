/*
 * Immutable record of a yog's number, name, special text and meaning.
 */
package com.jaltetra.model

data class YogDetails(
    val yog_number: Int,
    val yog_name: String,
    val special: String,
    val meaning:String
)
