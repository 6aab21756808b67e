/*
 * Holds one kundli's birth and display data, with every property defaulted, as a Parcelable so
 * Android Bundles and Intents can carry it.
 */
package com.jaltetra.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Locale

@Parcelize
data class KundaliListModel(
    val birth_place: String = "",
    val birth_time: String = "",
    val image:String? = null,
    val kundli_id: String = "",
    val kundli_Id: String = "",
    val iskundli: Boolean = false,
    val timezone: String = "",
    val name:String? = null,
    val gender:String?="",
    val dob:String="",
    val lat:String="",
    val long:String="",
    val popMsg:String?=null,
    val message:String?=null
):Parcelable{
    /**
     * Uppercases only the first character of gender under the default locale, so "male" becomes
     * "Male"; a null or empty gender yields "-".
     */
    fun firstLetterCapital(): String {
        if (gender.isNullOrEmpty()) return "-"
        val capitalizedFirstLetter = buildString {
            append(gender?.substring(0, 1)?.uppercase(Locale.getDefault()))
            append(gender?.substring(1))
        }
        return capitalizedFirstLetter ?: "-"
    }
}
