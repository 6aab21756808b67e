/*
 * Groups report text into five separate lists of strings, one per topic.
 */
package com.jaltetra.model

data class GeneralReport(
    val physical: List<String>,
    val character: List<String>,
    val education: List<String>,
    val family: List<String>,
    val health: List<String>
)
