/*
 * Holds wallet balances plus optional server time, join time and minutes figures.
 */
package com.jaltetra.model

data class CalculationBeforeJoinResponse(
    val promo_wallet: Double,
    val deposit_wallet: Double,
    val total_balance: Double,
    val server_time: Long? = null,
    val join_time: Long? = null,
    val total_minutes: Double? = null,
)
