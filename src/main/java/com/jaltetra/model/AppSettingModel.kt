/*
 * Holds a flat set of application settings as immutable values, mostly strings, with a few flags
 * and numeric limits. Only min_minutes, waiting_time and call_waiting_timeout are nullable and
 * default to null, so a constructor call may omit them.
 */
package com.jaltetra.model

/**
 * Equality, hashCode and copy come from the data class and cover only the constructor fields, so
 * minMinute takes no part in them.
 */
data class AppSettingModel(
    val `__v`: Int,
    val _id: String,
    val admin_email: String,
    val android_vc: String,
    val android_version_name: String,
    val apk_url: String,
    val astrologer_android_app_url: String,
    val astrologer_android_version: String,
    val astrologer_app_url: String,
    val astrologer_iphone_app_url: String,
    val astrologer_iphone_version: String,
    val coupon_id: String,
    val created: String,
    val google_location_key: String,
    val id: String,
    val image_select: String,
    val iphone_vc: String,
    val is_maintenance : Boolean,
    val first_chat_free : Boolean,
    val modified: String,
    val support_email: String,
    val support_phone: String,
    val user_android_app_url: String,
    val user_android_version: String,
    val user_app_url: String,
    val user_iphone_app_url: String,
    val gst_percentage: Int,
    val free_min: Int,
    val min_minutes: Int? = null,
    val waiting_time: Long? = null,
    val call_waiting_timeout: Long? = null,
    val user_iphone_version: String,
    val second_chat_offer_message: String,
    val astrologer_free_chat_message: String,
    val user_min_charges_message: String,
    val system_second_chat_offer_message: String,
    val system_astrologer_free_chat_message: String,
    val system_user_min_charges_message: String
){
    /**
     * Recomputed on each read: min_minutes of 5 gives 5, while a null min_minutes gives the
     * fallback 2.
     */
    val minMinute: Int
        get() = min_minutes ?: 2

}
