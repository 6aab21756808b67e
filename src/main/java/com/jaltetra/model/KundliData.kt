/*
 * Pairs an ascendant number with a list of Planetx entries.
 */
package com.jaltetra.model

data class KundliData(
    val ascendant: Int,
    val planets: List<Planetx>
)
