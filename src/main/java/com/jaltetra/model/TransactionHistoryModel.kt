/*
 * Holds one transaction-history entry and turns its raw fields into the strings, text color and
 * visibility that a list row shows. Every getter recomputes from the immutable constructor values,
 * and getAmountColor needs a Context to resolve color resources.
 */
package com.jaltetra.model

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.jaltetra.R
import com.jaltetra.utils.toFormattedDate

data class TransactionHistoryModel(
    val _id: String,
    val amount: Double? = 0.0,
    val date: String,
    val sign_type: String,
    val status: String,
    val transaction_id: String,
    val txn_date: String,
    val txn_type: String,
    val room_id: String? = null,
    val astro_name: String,
    val astro_image: String,
    val action_type: String? = null,
    val gst : String
) {
    fun getTitleString(): String = if (txn_type.isNotEmpty()) txn_type else ""
    fun getRoom(): String = if (!room_id.isNullOrEmpty()) room_id else ""
    fun getSignType(): String = sign_type

    fun hasGst(): Boolean {
        return gst.isNotEmpty()
    }

    // Amount Display
    fun getAmountString(): String {
        // Only an amount of exactly 0.0 shows "Free". A "+" sign is dropped, so sign "-" with
        // 150.5 gives "- ₹150.50", while "+" gives " ₹150.50" with a leading space.
        return if (amount != 0.0) {
            "${if (sign_type == "+") "" else sign_type } ₹${"%.2f".format(amount)}"

        } else "Free"
    }

    fun getAmountColor(context: Context): Int {
        // Status matching ignores case. A successful debit ("-") is black and any other successful
        // sign is green; statuses other than Success or Failed fall through to yellow.
        return if (getStatusString().equals("Success", true)) {
            if (sign_type == "-") ContextCompat.getColor(context, R.color.black)
            else ContextCompat.getColor(context, R.color.green)
        } else if (getStatusString().equals("Failed", true)) {
            ContextCompat.getColor(context, R.color.red_color_100)
        } else {
            ContextCompat.getColor(context, R.color.yellow)
        }
    }

    fun getStatusString(): String = if (status.isNotEmpty()) status else ""

    fun getGstString(): String = if (gst.isNotEmpty()) "GST : ₹$gst" else ""
    /**
     * This checks isNotBlank while getGstString checks isNotEmpty, so a whitespace-only gst still
     * builds text but the view stays GONE.
     */
    fun getGstVisibility(): Int = if (gst.isNotBlank()) View.VISIBLE else View.GONE

    fun getDateString(): String = if (txn_date.isNotEmpty()) txn_date.toFormattedDate() else ""
}
