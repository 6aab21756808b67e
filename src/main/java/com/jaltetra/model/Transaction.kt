package com.jaltetra.model

import java.math.BigDecimal
import java.math.RoundingMode

data class Transaction(

    val _id: String,
    val amount: Double? = null,
    val date: String,
    val sign_type: String,
    val status: String,
    val transaction_id: String,
    val txn_date: String,
    val txn_type: String,
    val tds_amount: String,
    val user_name: String
) {

    // Truncates the TDS amount to two decimals; empty when it is zero or not a number
    fun tdsValue(): String {
        val numericValue = tds_amount.toDoubleOrNull() ?: 0.0
        return if (numericValue == 0.0) "" else {
            // BigDecimal.valueOf keeps the shortest decimal form of the value and DOWN truncates, so 12.349
            // becomes ₹12.34, not ₹12.35.
            val formatted = BigDecimal.valueOf(numericValue).setScale(2, RoundingMode.DOWN)
            "₹%.2f".format(formatted)
        }
    }
}
