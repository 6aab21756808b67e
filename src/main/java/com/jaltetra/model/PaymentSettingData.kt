/*
 * Carries a payment setting's type, end_point, secret_key, client_id and environment, and parcels
 * them as five nullable strings.
 */
package com.jaltetra.model

import android.os.Parcel
import android.os.Parcelable

data class PaymentSettingData(
    val type: String? = null,
    var end_point: String? = null,
    var secret_key: String? = null,
    var client_id: String? = null,
    var environment: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This field order is the read order in createFromParcel. Because every field is a string,
        // swapping two lines would silently put values into the wrong fields.
        dest.writeString(type)
        dest.writeString(end_point)
        dest.writeString(secret_key)
        dest.writeString(client_id)
        dest.writeString(environment)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PaymentSettingData> {
        override fun createFromParcel(parcel: Parcel): PaymentSettingData {
            // Positional arguments consume the strings in written order: type, end_point,
            // secret_key, client_id, environment. Null values come back as null.
            return PaymentSettingData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PaymentSettingData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentSettingData> = Creator()
    }
}
