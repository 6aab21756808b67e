/*
 * Pairs each payment option with a drawable resource ID for its icon, so one constant carries both
 * the choice and its image.
 */
package com.jaltetra.enums

import com.jaltetra.R

/**
 * Constant names are lowercase, so valueOf lookups must match that casing exactly.
 */
enum class PaymentType(val drawable : Int) {
    upi_app(R.drawable.ic_upi_image),
    phonePe(R.drawable.ic_phone_pay_icon),
    payTm(R.drawable.ic_pay_tm_icon),
    gPay(R.drawable.ic_gpay_icon),
    cred(R.drawable.ic_cred_icon),
    credit_debit_card(R.drawable.ic_cards_icons),
    wallet(R.drawable.ic_wallet_icon),
    netbanking(R.drawable.ic_net_banking_icons),
    paytm_icon(R.drawable.ic_paytem_icon),
    razorpay_icon(R.drawable.ic_razorpay_icon),
    easebuzz_icon(R.drawable.ic_easebuzz_icon)
}
