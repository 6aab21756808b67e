/*
 * One planet's house report text, with optional error and msg fields that default to null.
 */
package com.jaltetra.model

data class PlanetaryReportItem(
    val planet: String?,
    val house_report: String?,
    val error: String? = null,
    val msg: String? = null
)
