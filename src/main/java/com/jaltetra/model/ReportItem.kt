/*
 * Describes one report entry with title, image, values and timestamps; every field is nullable but
 * defaults to empty or zero.
 */
package com.jaltetra.model

data class ReportItem(
    val sequence: Int? = 0,
    val _id: String? = "",
    val title_name: String? = "",
    val image: String? = "",
    val status: Int? = 0,
    val values: List<String>? = emptyList(),
    val created: String? = "",
    val modified: String? = "",
    val __v: Int? = 0,
    val id: String? = ""
)
