/*
 * Holds one kundali record as an immutable data class of identifiers, nested detail objects, chart
 * and report lists, and created and modified strings.
 */
package com.jaltetra.model

/**
 * None of the seventeen properties has a default or is nullable, so every constructor call must
 * supply them all.
 */
data class CreateKundaliModel(
    val _id: String,
    val user_id: String,
    val basic_details: BasicDetails,
    val planets: List<Planet>,
    val panchang: Panchang,
    val mhadasha: List<Mhadasha>,
    val lagna_chart: List<ChartItem>,
    val navamsa_chart: List<ChartItem>,
    val divisional_charts: List<DivisionalChart>,
    val astro_details: AstroDetails,
    val Vershful: VershfulItem,
    val general_report: GeneralReport,
    val planetary_report: List<PlanetaryReportItem>,
    val created: String,
    val modified: String,
    val __v: Int,
    val id: String
)
