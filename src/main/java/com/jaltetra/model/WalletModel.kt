/*
 * Holds a wallet's deposit and promo balances and a GST-offer flag, with helpers that turn a null
 * balance into 0.0 and can round either balance to two decimals.
 */
package com.jaltetra.model

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

data class WalletModel(
        val _id: String? = null,
        val deposit_wallet: Double? = 0.0,
        val promo_wallet: Double? = 0.0,
        val is_gst_offer: Boolean = false,
        val id: String? = null
){

    fun depositeWallet(): Double {
        return deposit_wallet ?: 0.0
    }

    fun depositRoundOffWallet(): Double {
        val value = deposit_wallet ?: 0.0
        val df = DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US))
        df.roundingMode = RoundingMode.HALF_UP
        return df.format(value).toDouble()
    }

    /**
     * Rounds promo_wallet the same way depositRoundOffWallet rounds deposit_wallet.
     */
    fun depositRoundOffProbo(): Double {
        val value = promo_wallet ?: 0.0
        val df = DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US))
        df.roundingMode = RoundingMode.HALF_UP
        return df.format(value).toDouble()
    }
}
