/*
 * Holds the wallet balance and the overall, chat, audio and video totals, all as strings.
 */
package com.jaltetra.model

data class AstroWalletModel (
    val current_blance : String,
    val total_amount : String,
    val total_audio : String,
    val total_chat : String,
    val total_video : String
)
