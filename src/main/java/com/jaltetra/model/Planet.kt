/*
 * Holds one planet's chart position and attributes, with helpers that format degree, name and
 * house as display text.
 */
package com.jaltetra.model

data class Planet(
    val id: Int,
    val name: String,
    val fullDegree: Double,
    val normDegree: Double,
    val speed: Double,
    val isRetro: String,
    val sign: String,
    val signLord: String,
    val nakshatra: String,
    val nakshatraLord: String,
    val nakshatra_pad: Int,
    val house: Int,
    val is_planet_set: Boolean,
    val planet_awastha: String
){
    fun normDegreeTxt():String{
        // Rounds to two decimals, so 12.3456 becomes "12.35". The decimal separator follows the
        // default locale.
        return "%.2f".format(normDegree)
    }
    fun getDisplayName():String{
        // Marks retrograde only when isRetro is exactly "true", which appends " (R)" to the name.
        return if(isRetro.equals("true"))name+" (R)" else name
    }

    fun houseNo():String{
        return house.toString()
    }
}
