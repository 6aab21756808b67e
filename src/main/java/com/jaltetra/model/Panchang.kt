/*
 * Holds one day's panchang readings as an immutable data class: times are kept as strings, tithi,
 * nakshatra, yog and karan share the Tithi type, and the kaal windows are Muhurta values.
 */
package com.jaltetra.model

/**
 * As a data class, its equals, hashCode, toString and copy are built from every property in this
 * primary constructor.
 */
data class Panchang(
    val day: String,
    val sunrise:String,
    val sunset: String,
    val moonrise: String,
    val moonset: String,
    val vedic_sunrise: String,
    val vedic_sunset: String,
    val tithi: Tithi,
    val nakshatra: Tithi,
    val yog: Tithi,
    val karan: Tithi,
    val hindu_maah: HinduMaah,
    val paksha: String,
    val ritu: String,
    val sun_sign: String,
    val moon_sign: String,
    val ayana: String,
    val panchang_yog: String,
    val vikram_samvat: Int,
    val shaka_samvat: Int,
    val vkram_samvat_name: String,
    val shaka_samvat_name: String,
    val disha_shool: String,
    val disha_shool_remedies: String,
    val nak_shool: NakShool,
    val moon_nivas: String,
    val abhijit_muhurta: Muhurta,
    val rahukaal: Muhurta,
    val guliKaal: Muhurta,
    val yamghant_kaal: Muhurta
)
