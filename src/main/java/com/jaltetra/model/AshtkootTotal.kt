/*
 * Totals with points kept as nullable strings and an optional minimum required count.
 */
package com.jaltetra.model

data class AshtkootTotal(
    val total_points: String?,
    val received_points: String?,
    val minimum_required: Int?
)
