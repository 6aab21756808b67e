/*
 * Groups a list of doubles with PlanetsAssoc and PlanetsDetails data, all required and non-null.
 */
package com.jaltetra.model

data class Planets(
    val planets: List<Double>,
    val planets_assoc: PlanetsAssoc,
    val planets_details: PlanetsDetails
)
