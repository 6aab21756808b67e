/*
 * Declares the stored settings as read-write properties, which AppPreferencesHelper backs with one
 * SharedPreferences key or one JSON entry each.
 */
package com.jaltetra.local

import com.jaltetra.model.AppSettingModel
import com.jaltetra.model.UserData

interface PreferencesHelper {
    var deviceToken: String
    var referId: String
    var affiliation_code: String
    var fbclid: String
    var isLoginOrSignup: Boolean
    var isLogin: Boolean
    var userdata: UserData?
    var appSetting: AppSettingModel?
    var language: String
    var unreadCount: Int
    var astroProfile: String
    var lowBalance: Boolean
}
