/*
 * Holds name, id and birth details, all nullable and defaulting to empty strings.
 */
package com.jaltetra.model

data class KundliMessage(
    val name: String? = "",
    val kundli_Id: String? = "",
    val gender: String? = "",
    val dob: String? = "",
    val birth_time: String? = "",
    val birth_place: String? = ""
)
