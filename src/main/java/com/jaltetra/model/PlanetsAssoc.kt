/*
 * Holds one Double for each of ten named bodies, with data-class value equality and copy.
 */
package com.jaltetra.model

data class PlanetsAssoc(
    val ASCENDENT: Double,
    val JUPITER: Double,
    val KETU: Double,
    val MARS: Double,
    val MERCURY: Double,
    val MOON: Double,
    val RAHU: Double,
    val SATURN: Double,
    val SUN: Double,
    val VENUS: Double
)
