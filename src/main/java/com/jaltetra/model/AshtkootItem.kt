/*
 * Nullable ashtkoot fields, all defaulting to null, with getters that format them into display
 * text.
 */
package com.jaltetra.model

import com.jaltetra.utils.cleanPrice

data class AshtkootItem(
    val description: String? = null,
    val male_koot_attribute: String? = null,
    val female_koot_attribute: String? = null,
    val title: String? = null,
    val total_points: Double? = null,
    val report: String? = null,
    val received_points: Double? = null

) {
    /**
     * A null title becomes the text "null" via toString; otherwise only the first character is
     * uppercased, e.g. "varna" gives "Varna".
     */
    fun getTitleAstro() = title?.replaceFirstChar { it.uppercase() }.toString()
    fun getDescriptionAstro() = description?.replaceFirstChar { it.uppercase() }.toString()
    /**
     * Null points also give "null".
     */
    fun getReceivedPoints() = received_points?.cleanPrice().toString()
    fun getTotalPoints() = total_points?.cleanPrice().toString()
}
