/*
 * Describes one body's attributes as text fields, except nakshatracharan, which is the only
 * integer.
 */
package com.jaltetra.model

data class PlanetsDetailsKey(
    val ansh: String,
    val combust: String,
    val nakshatra: String,
    val nakshatracharan: Int,
    val nakshatralord: String,
    val nakshatrasublord: String,
    val planet: String,
    val rashi: String,
    val rashilord: String,
    val retrograde: String
)
