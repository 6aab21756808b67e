/*
 * Plain holder for a numbered nakshatra's name, ruler, deity and text fields.
 */
package com.jaltetra.model

data class NakshatraDetails(
    val nak_number : Int,
    val nak_name: String,
    val ruler : String,
    val deity : String,
    val special : String,
    val summary : String
)
