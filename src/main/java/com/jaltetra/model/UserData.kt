/*
 * Holds one account's profile, login, device, payout and pricing fields in a mutable data class;
 * most strings default to empty rather than null, and language defaults to "en". A few accessors
 * give callers normalised values: an empty notification count reads as "0", and user_type decides
 * whether the account counts as a plain user.
 */
package com.jaltetra.model

/**
 * Being a data class, equality, hashCode and copy cover every constructor property, so two
 * instances differ if any single field differs.
 */
data class UserData(
    var name: String? = null,
    var dob: String? = null,
    var id: String = "",
    var first_name: String = "",
    var last_name: String = "",
    var team_name: String = "",
    var role_id: String = "",
    var gender: String = "",
    var email: String = "",
    var temp_email: String = "",
    var phone: String = "",
    var status: String = "",
    var address: String = "",
    var date_of_bith: String = "",
    var date_of_birth: String = "",
    var image: String = "",
    var refer_id: String = "",
    var fb_id: String = "",
    var google_id: String = "",
    var otp: String = "",
    var is_login: String = "",
    var is_signup: Boolean = false,
    var is_free_chat_used: Boolean = false,
    var language: String = "en",
    var device_id: String = "",
    var device_type: String = "",
    var user_id: String = "",
    var token: String = "",
    var auth_token: String = "",
    @JvmField var _id: String = "",
    var pref_user_sport_type: String = "",
    var full_name: String = "",
    var ukey: String = "",
    var is_youtuber: String = "",
    var refered_by_code: String? = null,
    var fair_play_user: String? = null,
    var clevertap_id: String? = null,
    var appsflayer_id: String? = null,
    var user_gaid: String = "",
    var user_type: String = "",
    var device_identifier: String? = null,
    var avatar: String? = null,
    var city: String = "",
    var state: String = "",
    var country: String = "",
    var pincode: String = "",
    var postal_code: String = "",
    var verification_id: String = "",
    var notification_count: String = "",
    var relationship_status: String = "",
    var education: String = "",
    var occupation: String = "",
    var is_password_set: Boolean? = false,
    var login_success: Boolean? = false,
    var otp_status: Boolean? = false,
    var is_profile_update: Boolean? = false,
    var experties: List<String>? = null,
    var available_for: List<String>? = null,
    var languages: List<String>? = null,
    var panCardNo: String? = null,
    var video_charges_per_minute: String? = null,
    var call_charges_per_minute: String? = null,
    var chat_charges_per_minute: String? = null,
    var bio: String? = null,
    var bank_name: String? = null,
    var bank_account_number: String? = null,
    var bankAccountName: String? = null,
    var accountType: String? = null,
    var aadharCardNumber: String? = null,
    var ifscCode: String? = null,
    var regionalLanguage: String? = null,
    var portalName: String? = null,
    var wait_time_chat: Int? = 0,
    var wait_time_call: Int? = 0,

    var experience: Int? =0,
    var profile: String? = ""
) {

    // _id is exposed with @JvmField, so no getter is generated for it, and this function is the
    // method-style accessor for it.
    fun get_id() = _id

    // The Boolean property already compiles to a JVM getter named is_free_chat_used, so @JvmName
    // gives this function a different JVM name to avoid a signature clash.
    @JvmName("isfreechatusedCall") fun is_free_chat_used() = is_free_chat_used

    val imageUrl : String get() {
        return image?:""
    }

    // phone is non-null, so an empty number comes back as "" and any other value is returned
    // unchanged.
    fun getMobileNumber() : String {
        return if (  phone.isNullOrEmpty())""  else   phone
    }
    fun getTeamName() : String {
        return if (  team_name.isNullOrEmpty())""  else   team_name
    }
    fun getUserId() : String {
        return if (  user_id.isNullOrEmpty())""  else   user_id
    }
    // An empty count becomes "0", for example "" gives "0" and "3" gives "3".
    fun getNotificationCount() : String {
        return if (  notification_count.isNullOrEmpty())"0"  else   notification_count
    }
    // The match is exact and case-sensitive, so "User" or an empty user_type gives false.
    fun checkIsUser(): Boolean {
        return user_type == "user"
    }
}
