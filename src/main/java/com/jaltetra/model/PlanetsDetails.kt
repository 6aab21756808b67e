/*
 * Groups one PlanetsDetailsKey record under each of the ten names that PlanetsAssoc uses.
 */
package com.jaltetra.model

/**
 * All ten records are required and non-null.
 */
data class PlanetsDetails(
    val ASCENDENT: PlanetsDetailsKey,
    val JUPITER: PlanetsDetailsKey,
    val KETU: PlanetsDetailsKey,
    val MARS: PlanetsDetailsKey,
    val MERCURY: PlanetsDetailsKey,
    val MOON: PlanetsDetailsKey,
    val RAHU: PlanetsDetailsKey,
    val SATURN: PlanetsDetailsKey,
    val SUN: PlanetsDetailsKey,
    val VENUS: PlanetsDetailsKey
)
