/*
 * Describes one list entry with a name, an image string and two separate identifiers, _id and id.
 */
package com.jaltetra.model

data class HoroscopeListItem(
    val _id: String,
    val name: String,
    val image: String,
    val id: String
)
