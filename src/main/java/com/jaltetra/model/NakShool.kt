/*
 * Pairs a direction string with a remedies string and has no logic.
 */
package com.jaltetra.model

data class NakShool(
    val direction : String,
    val remedies : String
)
