/*
 * Holds a year lord, a date string and a list of ChartItem entries.
 */
package com.jaltetra.model

data class VershfulItem(
    val year_lord: String,
    val varshaphal_date:String ,
    val chart: List<ChartItem>
)
