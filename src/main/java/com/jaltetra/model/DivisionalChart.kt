/*
 * Holds a named chart as an ordered list of ChartItem entries, compared by value.
 */
package com.jaltetra.model

data class DivisionalChart(
    val name: String,
    val chart: List<ChartItem>
)
