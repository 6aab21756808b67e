/*
 * Receives the SMS User Consent broadcast and reads its Status extra. On success it passes the
 * consent intent to the listener, which can launch it so the user can approve reading the message.
 * A missing intent or any other status, such as a timeout, calls onFailure. With no listener set,
 * every result is dropped.
 */
package com.jaltetra.utils.otpReceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Receives the SMS User Consent broadcast and hands the consent screen's intent to the listener.
 */
class SmsBroadcastReceiver : BroadcastReceiver() {

    var smsBroadcastReceiverListener: SmsBroadcastReceiverListener? = null

    override fun onReceive(context: Context, intent: Intent) {
        // Other actions, or a broadcast without extras, return without calling the listener at
        // all.
        if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        val extras = intent.extras ?: return
        @Suppress("DEPRECATION")
        val status = extras.get(SmsRetriever.EXTRA_STATUS) as? Status
        // A null status, from a missing extra or one of another type, falls through to onFailure.
        when (status?.statusCode) {
            CommonStatusCodes.SUCCESS -> {
                @Suppress("DEPRECATION")
                val consentIntent = extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                if (consentIntent != null) smsBroadcastReceiverListener?.onSuccess(consentIntent)
                else smsBroadcastReceiverListener?.onFailure()
            }

            else -> smsBroadcastReceiverListener?.onFailure()
        }
    }

    interface SmsBroadcastReceiverListener {
        fun onSuccess(intent: Intent)
        fun onFailure()
    }
}
