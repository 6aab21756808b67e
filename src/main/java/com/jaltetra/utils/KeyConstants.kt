/*
 * Holds named string constants in one object, so identifiers for rooms, contests, profiles, bank
 * details, devices and tracking IDs, plus fixed values such as sport names, a platform name and a
 * language code, are spelled once and referenced by name. Each entry is a const val, so Kotlin
 * inlines its text at every use site when compiling; changing a text changes every place that
 * sends or compares it.
 */
package com.jaltetra.utils

/**
 * Names mix upper, lower and camel case, and some names share one text, so copy the exact constant
 * name and check its text rather than guessing from the name.
 */
object KeyConstants {
    const val ROOM_ID = "ROOM_ID"
    const val FRAG = "fragment"
    const val DATA = "data"

    /**
     * CONTEST_DATA holds the text "contest", not "contest_data".
     */
    const val CONTEST_DATA = "contest"
    const val MVPSET_DATA = "mvpset_data"
    const val CONTEST_TYPE = "contestType"
    const val CONTEST_ID = "contest_id"
    const val ITEM = "ITEM"
    const val FROM = "from"
    const val GAME_URL = "GAME_URL"
    const val SHOW = "show"
    const val IS_LIVE = "IS_LIVE"
    const val IS_MVP = "is_mvp"
    const val MATCHED = "matched"
    const val UNMATCHED = "unmatched"
    const val PREDICTION_DATA = "Prediction_data"
    const val BANNER_DATA = "BANNER_DATA"
    /**
     * ExchangeType and EXCHANGE_TYPE further down hold the same text, so either gives the same
     * key.
     */
    const val ExchangeType = "exchange_type"
    const val is_type = "is_type"
    const val TEAM_NAME = "teamName"
    const val IS_JOINED = "IS_JOINED"
    /**
     * These are category labels with capitalised and spaced text rather than snake_case keys, and
     * plain String equality against them is case-sensitive.
     */
    const val CRICKET = "Cricket"
    const val FOOTBALL = "Football"
    const val KABADDI = "Kabaddi"
    const val SKILLER = "skiller"
    const val GAME = "Games"
    const val DREAM_TEAM = "DreamTeam"
    const val SPOT_FANTASY = "Spot Fantasy"
    const val LUDO = "Ludo"
    const val POINTS = "points"
    const val FLAG = "flag"

    const val EXCHANGE_TYPE = "exchange_type"
    const val INPLAY = "inplay"
    const val DATE_OF_BIRTH = "date_of_birth"
    const val DOB = "dob"
    const val DOP = "birth_place"
    const val DOT = "birth_time"
    const val KUNDALIID = "kundli_id"
    const val MATCH_MAKING_KUNDLI = "match_making_kundli"
    const val friend_user_id = "friend_user_id"
    const val GAME_RESULT = "game_result"
    const val is_signup = "is_signup"
    const val mobileNumber = "mobileNumber"
    const val avatar = "avatar"
    const val tds_details = "tds_details"
    const val withdraw_amount = "withdraw_amount"
    const val CLICK_TYPE = "click_type"
    const val FREEZE_MATCH: String = "freeze_match"
    const val SOLD: String = "sold"
    const val IS_INSTANT_VERIFY = "is_instant_verify"
    const val MATCH_TYPE = "match_type"
    const val AUTO_UPDATE = "auto_update"
    /**
     * state and STATE further down share the text "state", as do phone and phone_type, so each
     * pair is interchangeable.
     */
    const val state = "state"
    const val city: String = "city"
    const val address = "address"
    const val pincode = "pincode"
    const val occupation = "occupation"
    const val education = "education"
    const val relationship_status = "relationship_status"
    const val gender = "gender"
    const val image = "image"
    const val language = "language"
    const val live_fantasy = "live-fantasy"
    const val name = "name"
    const val user_name: String = "user_name"
    /**
     * device_type holds the value "Android", while deviceType below holds the key text
     * "device_type".
     */
    const val device_type: String = "Android"
    const val instant_withdraw = "instant_withdraw"
    const val deviceType = "device_type"
    const val user_id = "user_id"
    const val mobile = "mobile"
    const val mobile_number = "mobile_number"
    const val en_language: String = "en"
    /**
     * LIVE_FANTASY holds the same text as SPOT_FANTASY, not the hyphenated "live-fantasy" held by
     * live_fantasy.
     */
    const val LIVE_FANTASY = "Spot Fantasy"
    const val otp = "otp"
    const val REFER_ID: String = "referId"
    const val email = "email"
    const val phone = "phone"
    const val phone_type = "phone"
    const val device_identifier = "device_identifier"
    const val otp_for = "otp_for"
    const val type: String = "type"
    const val password = "password"
    const val invite_code = "invite_code"
    const val user_type = "user_type"
    const val TIMEZONE = "timezone"
    const val device_id = "device_id"
    const val country = "country"
    const val STATE = "state"
    const val BANK_NAME: String = "bank_name"
    const val ACCOUNT_HOLDER_NAME: String = "account_holder_name"
    const val ACCOUNT_NO = "account_no"
    const val IFSC_CODE: String = "ifsc_code"
    const val BRANCH: String = "branch"
    const val PAN_NUMBER = "pan_number"
    const val PAN_NAME = "pan_name"
    const val ac_retrive = "ac_retrive"
    const val LAT = "lat"
    const val LONG = "long"
    const val CODE = "code"
    const val youtuber_code = "youtuber_code"
    const val appsflayer_id = "appsflayer_id"
    const val clevertap_id = "clevertap_id"
}
