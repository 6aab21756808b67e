/*
 * Builds attribute maps from the stored user record and from Global values, then hands them to the
 * CleverTap default instance as custom events, charged events, profile pushes or a login. Each
 * sender adds the same device fields: the CleverTap attribution id and the AppsFlyer UID, and,
 * except in the profile pushes, the device type "Android". Each sender then copies user fields
 * read from AppPreferencesHelper and makes a single CleverTap call. When the CleverTap instance is
 * null, only the CleverTap call is skipped. Every exception is caught and discarded, so callers
 * never see a failure. No call order is required between the senders.
 */
package com.jaltetra.ui.base

import com.appsflyer.AppsFlyerLib
import com.jaltetra.app.Application
import com.jaltetra.local.AppPreferencesHelper
import java.text.SimpleDateFormat
import java.util.Locale

object CleverTapEvent {

    /**
     * Event names sent as the first argument of pushEvent. Some constant names differ from their
     * values: startChat sends "Start Call" and endChat sends "End Call". Editing a value changes
     * the event name CleverTap receives for every caller.
     */
    object EventName {
        const val login = "Login"
        const val startChat = "Start Call"
        const val endChat = "End Call"
        const val recharge = "Recharge"
        const val userWallet = "User Wallet"
        const val createTransaction = "Create Transaction"
        const val deleteGalleryImage = "Delete Gallery Image"
        const val bookMark = "Book Mark"
        const val updateProfile = "Profile Update"
        const val categoryClick = "Category Click"
        const val lobby = "Lobby"
        const val astroWallet = "Astro Wallet"
        const val logout = "Logout"
        const val callpage = "Call Page"
        const val chatpage = "Chat Page"
        const val clickedBuyNow = "Clicked Buy Now"
        const val viewAstroProfile = "View Astro Profile"
        const val walletInfo = "Wallet Info"
        const val walletOpened = "Wallet Opened"
        const val lifetimeEarning = "Lifetime Earning"
        const val viewtransaction = "View Transaction"
        const val dailyHoroscope = "Daily Horoscope"
        const val freekundali = "Free Kundali"
        const val meditate = "Meditate"
        const val profile = "Profile"
        const val meditateDetail = "Meditate Detail"
        const val kundaliMatching = "Kundali Matching"

    }

    /**
     * Attribute keys for the maps below. The login and profile senders write most keys as
     * literals, for example "Phone" and "Name", that match these values. A change here does not
     * reach those literals.
     */
    object EventKey {
        const val deviceType = "deviceType"
        const val clevertapId = "clevertapId"
        const val appsflayer_id = "appsflayerId"
        const val email = "email"
        const val phone = "Phone"
        const val image = "image"
        const val gender = "Gender"
        const val user_type = "user_type"
        const val userId = "userId"
        const val name = "Name"
        const val public_ip = "public_ip"
        const val walletBalance = "walletBalance"
        const val language = "language"
        const val relationshipStatus = "relationshipStatus"
        const val education = "education"
        const val occupation = "occupation"
        const val id = "id"
        const val dob = "dob"
        const val is_first_chat_free = "is_first_chat_free"
        const val is_1_rs_offer = "is_1_rs_offer"
        const val is_signup = "is_signup"
        const val is_offer_20Percent = "is_offer_20Percent"
        const val code = "code"
        const val recommanedId = "recommanedId"
        const val amount = "amount"
        const val couponId = "couponId"
        const val apiMessage = "apiMessage"
        const val apiStatus = "apiStatus"
        const val data = "data"
        const val date = "date"
        const val discountAmounts = "discountAmounts"
    }

    // Event name only, without attributes: nothing is sent to CleverTap.
    @JvmStatic
    fun fireCleverTapEvent(event: String = "") {
    }

    /**
     * Adds its attributes to the caller's map in place, so the caller's map ends up holding them
     * too. Keys already set by the caller are overwritten when they collide, for example email or
     * walletBalance.
     */
    fun fireCleverTapEvent(eventName: String, map: HashMap<String, Any>) {
        try {
            // Set before any lookup that could throw, so even a failed enrichment still sends the
            // device type.
            map[EventKey.deviceType] = "Android"
            if (Application.instance.cleverTapDefaultInstance != null) {
                map[EventKey.clevertapId] =
                    Application.instance.cleverTapDefaultInstance!!.cleverTapAttributionIdentifier
            }
            if (Application.instance.applicationContext != null) {
                map[EventKey.appsflayer_id] =
                    AppsFlyerLib.getInstance().getAppsFlyerUID(Application.instance.applicationContext!!).toString()
            }
            // With no stored user, only the device fields are added and the event is still pushed
            // by the second try block.
            if (AppPreferencesHelper.instance.getUserdata() != null) {
                val userdata = AppPreferencesHelper.instance.getUserdata()
                if (userdata != null) {

                    map[EventKey.email] = userdata.email
                    // The stored phone is prefixed with "+91", so "9876543210" is sent as
                    // "+919876543210". A stored null would be sent as "+91null".
                    map[EventKey.phone] = "+91" + userdata.phone
                    map[EventKey.image] = userdata.image ?: ""
                    map[EventKey.gender] = userdata.gender ?: ""
                    map[EventKey.user_type] = userdata.user_type
                    map[EventKey.userId] = userdata.user_id
                    map[EventKey.name] = userdata.name ?: ""
                    map[EventKey.public_ip] = Global.publicIp
                    map[EventKey.walletBalance] = Global.walletBalance
                    map[EventKey.language] = userdata.language
                    map[EventKey.relationshipStatus] = userdata.relationship_status
                    map[EventKey.education] = userdata.education
                    map[EventKey.occupation] = userdata.occupation
                }
            }
        } catch (e: Exception) {
        }

        // Kept separate from the enrichment block, so an exception thrown halfway through filling
        // the map still lets the event go out with whatever keys were set before it.
        try {
            Application.instance.cleverTapDefaultInstance?.pushEvent(eventName, map)
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Pushes only walletBalance from Global to the CleverTap profile, and only when a user is
     * stored. The rest of the profile is left as last sent by fireCleverTapProfile or
     * fireCleverTapUserLogin.
     */
    fun fireCleverTapUpdateProfile() {
        try {
            val jsonObjectclevertap1 = HashMap<String, Any>()
            if (AppPreferencesHelper.instance.getUserdata() != null) {
                if (AppPreferencesHelper.instance.getUserdata() != null) {
                    jsonObjectclevertap1[EventKey.walletBalance] = Global.walletBalance
                    Application.instance.cleverTapDefaultInstance?.pushProfile(jsonObjectclevertap1)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Sends a charged event built from the caller's map, enriched with the same device and user
     * fields as fireCleverTapEvent. Unlike that method, the enrichment and the push share one try
     * block, so any failure during enrichment means nothing is sent.
     */
    fun fireCleverTapChargedEvent(
        map: HashMap<String, Any>
    ) {
        try {
            map[EventKey.deviceType] = "Android"
            if (Application.instance.cleverTapDefaultInstance != null) {
                map[EventKey.clevertapId] =
                    Application.instance.cleverTapDefaultInstance!!.cleverTapAttributionIdentifier
            }
            if (Application.instance.applicationContext != null) {
                map[EventKey.appsflayer_id] =
                    AppsFlyerLib.getInstance().getAppsFlyerUID(Application.instance.applicationContext!!).toString()
            }
            if (AppPreferencesHelper.instance.getUserdata() != null) {
                val userdata = AppPreferencesHelper.instance.getUserdata()
                if (userdata != null) {
                    map[EventKey.email] = userdata.email
                    map[EventKey.phone] = "+91" + userdata.phone
                    map[EventKey.image] = userdata.image ?: ""
                    map[EventKey.gender] = userdata.gender ?: ""
                    map[EventKey.user_type] = userdata.user_type
                    map[EventKey.userId] = userdata.user_id
                    map[EventKey.name] = userdata.name ?: ""
                    map[EventKey.public_ip] = Global.publicIp
                    map[EventKey.walletBalance] = Global.walletBalance
                    map[EventKey.language] = userdata.language
                    map[EventKey.relationshipStatus] = userdata.relationship_status
                    map[EventKey.education] = userdata.education
                    map[EventKey.occupation] = userdata.occupation
                }
            }
            Application.instance.cleverTapDefaultInstance?.apply {
                // The item list is always empty, so the charged event carries only the map's
                // attributes.
                pushChargedEvent(map, ArrayList())
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Identifies the stored user to CleverTap through onUserLogin and sends the full profile with
     * it. Nothing is sent when no user is stored.
     */
    fun fireCleverTapUserLogin(
    ) {
        try {
            if (AppPreferencesHelper.instance.getUserdata() != null) {
                val userdata = AppPreferencesHelper.instance.getUserdata()
                val map = HashMap<String, Any?>()
                if (userdata != null) {
                    map["Name"] = userdata.name ?: ""
                    map["image"] = userdata.image ?: ""
                    // Identity and userId both carry user_id.
                    map["Identity"] = userdata.user_id
                    map["userId"] = userdata.user_id
                    map["Email"] = userdata.email
                    map["Phone"] = "+91" + userdata.phone
                    map["Gender"] = userdata.gender
                    map["Address"] = userdata.address
                    map["City"] = userdata.city
                    map["State"] = userdata.state
                    map["Country"] = userdata.country
                    map["Pincode"] = userdata.postal_code
                    map["public_ip"] = Global.publicIp
                    map["user_type"] = userdata.user_type
                    map["walletBalance"] = Global.walletBalance
                    map["language"] = userdata.language
                    map["relationshipStatus"] = userdata.relationship_status
                    map["education"] = userdata.education
                    map["occupation"] = userdata.occupation

                    try {
                        // The date must be in day-month-year form, so "05-11-1990" becomes a Date
                        // for 5 November 1990. A null dob is parsed as "", which throws a
                        // ParseException; the catch drops DOB while keeping the rest of the map.
                        // SimpleDateFormat is lenient by default, so "31-02-1990" is not rejected
                        // and rolls over into March.
                        val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
                        val parsedDate = sdf.parse(userdata.dob ?: "")
                        if (parsedDate != null) {
                            map["DOB"] = parsedDate
                        }
                    } catch (e: Exception) {
                    }
                    // The time zone is fixed and not read from the device or the user.
                    map["Tz"] = "Asia/Kolkata"
                    // All four message channel flags are sent as true on every login, whatever was
                    // stored before.
                    map["MSG-email"] = true
                    map["MSG-push"] = true
                    map["MSG-sms"] = true
                    map["MSG-whatsapp"] = true

                    // Added last, so these device values replace any earlier entries under the
                    // same keys.
                    map[EventKey.deviceType] = "Android"
                    if (Application.instance.cleverTapDefaultInstance != null) {
                        map[EventKey.clevertapId] =
                            Application.instance.cleverTapDefaultInstance!!.cleverTapAttributionIdentifier
                    }
                    if (Application.instance.applicationContext != null) {
                        map[EventKey.appsflayer_id] =
                            AppsFlyerLib.getInstance().getAppsFlyerUID(Application.instance.applicationContext!!).toString()
                    }
                    Application.instance.cleverTapDefaultInstance?.apply {
                        onUserLogin(map)
                    }
                }
            }
        } catch (e: Exception) {
        }
    }


    /**
     * Pushes the same profile fields as fireCleverTapUserLogin, but through pushProfile instead of
     * onUserLogin. Unlike the login, it sends no time zone, no message flags and no deviceType.
     */
    fun fireCleverTapProfile() {
        try {
            if (AppPreferencesHelper.instance.getUserdata() != null) {
                val userdata = AppPreferencesHelper.instance.getUserdata()
                val map = HashMap<String, Any?>()
                if (userdata != null) {
                    map["Name"] = userdata.name ?: ""
                    map["image"] = userdata.image ?: ""
                    map["Identity"] = userdata.user_id
                    map["userId"] = userdata.user_id
                    map["Email"] = userdata.email
                    map["Phone"] = "+91" + userdata.phone
                    map["Gender"] = userdata.gender
                    map["Address"] = userdata.address
                    map["City"] = userdata.city
                    map["State"] = userdata.state
                    map["Country"] = userdata.country
                    map["Pincode"] = userdata.postal_code
                    map["public_ip"] = Global.publicIp
                    map["user_type"] = userdata.user_type
                    map["walletBalance"] = Global.walletBalance
                    map["language"] = userdata.language
                    map["relationshipStatus"] = userdata.relationship_status
                    map["education"] = userdata.education
                    map["occupation"] = userdata.occupation

                    try {
                        val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
                        val parsedDate = sdf.parse(userdata.dob ?: "")
                        if (parsedDate != null) {
                            map["DOB"] = parsedDate
                        }
                    } catch (e: Exception) {
                    }

                    // The attribution id and AppsFlyer UID are added only when their sources are
                    // non-null. Otherwise the keys are absent rather than empty.
                    if (Application.instance.cleverTapDefaultInstance != null) {
                        map[EventKey.clevertapId] =
                            Application.instance.cleverTapDefaultInstance!!.cleverTapAttributionIdentifier
                    }
                    if (Application.instance.applicationContext != null) {
                        map[EventKey.appsflayer_id] =
                            AppsFlyerLib.getInstance().getAppsFlyerUID(Application.instance.applicationContext!!).toString()
                    }
                    Application.instance.cleverTapDefaultInstance?.pushProfile(map)
                }
            }
        } catch (e: Exception) {
        }
    }

}
