/*
 * Mutable holder of parameters for an API request, filled field by field by callers. The nullable
 * fields start as null, while fb_id through device_identifier start as empty strings and apk_type
 * starts at 1, so those fields always hold a value.
 */
package com.jaltetra.ui.base

class CommanApiRequest {
    var name: String? = null
    var email: String? = null
    var password: String? = null
    var device_id: String? = null
    var device_type: String? = null
    var dcode: String? = null
    var fbc_id: String? = null
    var app_source: String? = null
    var user_id: String? = null
    var phone: String? = null
    var otp: String? = null
    var temp_email: String? = null
    var is_signup: Boolean? = null
    var google_id: String? = null
    var user_gaid: String? = null
    var language: String? = null
    var fb_id: String = ""
    var mobile_number: String = ""
    var invite_code: String = ""
    var clevertap_id: String = ""
    var appsflayer_id: String = ""
    var device_identifier: String = ""
    var apk_type: Int = 1
}
