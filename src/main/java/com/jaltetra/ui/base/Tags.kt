/*
 * Gathers the app's string constants in one object: preference and intent keys, request parameter
 * names, sport and game labels, language codes and payment gateway identifiers. Callers read them
 * as Tags.X instead of typing literals, so a key written in one place and read in another stays
 * identical as long as both sides use the same member.
 */
package com.jaltetra.ui.base

/**
 * Members mix const val and plain val; only const members are inlined at compile time and allowed
 * in annotations, while plain val members are read through a getter at runtime.
 */
object Tags {
    /**
     * Changing any value here changes the literal every caller sends or stores under it, so
     * anything saved under the old string is no longer found by that key.
     */
    const val PREF = "pref"
    const val isEmailVerified = "isEmailVerified"
    const val DATABASE = "DATABASE"
    const val SCRATCHED_DATE = "SCRATCHED_DATE"
    const val ERROR = "error"
    const val FLAG = "flag"
    const val STORE = "STORE"
    const val DATA = "data"
    const val RESULT = "RESULT"
    const val FILE = "FILE"
    const val CHAT = "CHAT"
    const val GCM = "GCM"
    const val FCM = "FCM"
    const val DATE = "DATE"
    const val GCMtoken = "GCMtoken"
    const val FCMtoken = "FCMtoken"
    const val INTERNET = "INTERNET"
    const val EX_TYPE = "EX_TYPE"
    const val JoinContestDialog = "JoinContestDialog"
    const val name = "name"
    const val USER_DATA = "userData"
    val SPOT_FANTASY = "Spot Fantasy"
    val LIVE_FANTASY = "Spot Fantasy"


    /**
     * English uses the two-letter "en" but Arabic the three-letter "ara", so code handling these
     * must not assume a fixed code length.
     */
    const val LANGUAGE_ENGLISH = "en"
    const val LANGUAGE_ARABIC = "ara"

    //Game Type
    val GAME = "Games"
    val LUDO = "Ludo"

    val CRICKET = "Cricket"
    val FOOTBALL = "Football"
    val KABADDI = "Kabaddi"

    /**
     * Sport codes are numeric strings except esports, which is a word; as String constants "1"
     * matches only the String "1", never the Int 1.
     */
    const val cricket_sports = "1"
    const val football_sports = "2"
    const val kabadi_sports = "4"
    const val esports = "esports"

    const val IS_SHOW_WELCOME = "IS_SHOW_WELCOME"

    //API Type
    const val gameTrans = "gameTrans"
    const val lfTrans = "fantasy"
    const val proPlay = "proPlay"
    const val depositTrans = "deposit"
    const val withdrawTrans = "withdrawTrans"

    //Payment Gateway
    const val Paytm = "Paytm"
    const val Phonepe = "PhonePe"
    const val upi = "UPI"
    const val netbanking = "Nat Banking"
    const val Debit_Card = "Debit Card"
    const val Credit_Card = "Credit Card"
    const val phonepe = "PhonePe"
    const val payumoney = "PayU Money"
    const val payu = "Payu"


    const val isDownloadUser = "isDownloadUser"
    const val isLogin = "isLogin"
    const val LAT = "lat"
    const val LNG = "lng"
    const val lastUpdate = "lastUpdate"
    const val saveEmailVerifiedTime = "saveEmailVerifiedTime"
    const val saveLastEmailVerifiedTime = "saveLastEmailVerifiedTime"
    const val saveLastWithdrawRequestTime = "saveLastWithdrawRequestTime"
    const val saveOpenApptiem = "saveOpenApptiem"


    const val token = "YOUR_API_TOKEN"

    /*----- API KEY ------------------------*/
    const val auth_key = "auth_key"
    const val auth_token = "auth_token"
    const val reminder_date = "reminder_date"

    const val ptc_id = "ptc_id"
    const val user_image = "user_image"
    const val img_id = "img_id"
    const val user_id = "user_id"
    const val friend_user_id = "friend_user_id"
    const val status = "status"
    const val winning_amount = "winning_amount"
    const val visitor_team_id = "visitor_team_id"
    const val players = "players"
    const val player_id = "player_id"
    const val local_team_id = "local_team_id"
    const val team_id = "team_id"
    const val match_id = "match_id"
    const val team_no = "team_no"
    const val success = "success"
    const val fail = "fail"
    const val response = "response"
    const val winning_prize = "winning_prize"
    const val affiliation_code = "affiliation_code"
    const val contest_id = "contest_id"
    const val affil_amount = "affil_amount"
    const val user_name = "user_name"
    const val country = "country"
    const val otp = "otp"
    /**
     * Unlike the key names around it, device_type holds a value, and its case differs from
     * deviceOS ("Android" versus "ANDROID"), so a case-sensitive comparison treats the two as
     * different.
     */
    const val device_type = "Android"
    const val preview = "preview"
    const val phone = "phone"
    const val message = "message"
    const val social_id = "social_id"
    const val email = "email"
    const val password = "password"
    const val mobile = "mobile"
    const val cancel = "cancel"
    const val edit = "edit"
    const val clone = "clone"
    const val type = "type"
    const val language = "language"
    const val exception = "exception"
    const val deviceOS = "ANDROID"
    const val category_id = "category_id"
    const val entry_fee = "entry_fee"
    const val contest_start_time = "contest_start_time"
    const val total_team = "total_team"
    const val contest_level = "contest_level"
    const val contest_size = "contest_size"
    /**
     * app_source likewise holds the value "playstore" rather than a key name.
     */
    const val app_source = "playstore"
    /**
     * The CASH_FREE_* entries repeat their name as their value and are separate from
     * GATEWAY_CASH_FREE further down, whose value is only "CASH_FREE".
     */
    const val CASH_FREE_UPI = "CASH_FREE_UPI"
    const val CASH_FREE_NETBANKING = "CASH_FREE_NETBANKING"
    const val CASH_FREE_CARD = "CASH_FREE_CARD"
    const val CASH_FREE_WALLET = "CASH_FREE_WALLET"


    const val BooleanValuefromTemp = "BooleanValuefromTemp"


    /*----------PRIVATE------------*/
    const val location = "location"
    const val primary_address = "primary_address"
    const val address = "address"
    const val first_name = "first_name"
    const val last_name = "last_name"

    const val isShow = "isShow"

    const val rf_code = "rf_code"
    const val instant_withdraw = "instant_withdraw"

    const val selectedAvtarImage="selectedAvtarImage"
    const val sport = "sport"
    //----------------------------------------Change Password Keys --------------------------------------------

    const val old_password = "old_password"
    const val confirm_password = "confirm_password"


    //------------------------------------Google and Fb Login---------------------------------------
    const val google_id = "google_id"
    const val fb_id = "fb_id"
    const val fbclid = "fbclid"


    //------------------------------------Game Parameters---------------------------------------

    const val game_code = "game_code"
    const val tournament_id = "tournament_id"
    const val round = "round"
    const val round_string = "round_string"
    const val series_id = "series_id"
    const val t_code = "t_code"
    const val prediction_id = "prediction_id"
    const val prediction = "prediction"
    const val question = "question"
    const val team_count = "team_count"
    const val modified = "modified"
    const val team_name = "team_name"
    const val notification_id = "notification_id"
    const val winner_price = "winner_price"
    const val looser_price = "looser_price"


    /**
     * GATEWAY_ values are upper-case identifiers while the *_UPI_MODE values use mixed case
     * ("GPay", "PayTm", "PhonePe"), so the two groups never match each other in a case-sensitive
     * comparison.
     */
    const val API_VERSION = "API_VERSION"
    const val GATEWAY_RAZORPAY = "RAZORPAY"
    const val GPAY_UPI_MODE = "GPay"
    const val PAYTM_UPI_MODE = "PayTm"
    const val PHONEPE_UPI_MODE = "PhonePe"
    const val GATEWAY_PAYUBIZ = "PAYUBIZ"
    const val GATEWAY_MOBIKWIK = "MOBIKWIK"
    const val GATEWAY_PAYUMONEY = "PAYUMONEY"
    const val GATEWAY_PAYTM_ALL_IN_ONE = "PAYTM_ALL_IN_ONE"
    const val GATEWAY_CASH_FREE = "CASH_FREE"
    const val GATEWAY_EASEBUZZ = "EASEBUZZ"
    const val GATEWAY_PHONEPE = "PHONEPE"
    const val GATEWAY_PHONEPE_CARD = "PHONEPE_CARD"
    const val GATEWAY_PHONEPE_UPI = "PHONEPE_UPI"
    const val GATEWAY_WALLET = "WALLET"


    //--------------- Tournment API Keys ------------------


    const val skiller = "skiller"
    const val total_rounds = "total_rounds"
    const val total_winners = "total_winners"


    //------------------- CREATE CONTEST API Keys ------------------------------------------------
    const val is_private = "is_private"
    const val is_private_create = "is_private_create"
    const val refer_by_user_id = "refer_by_user_id"
    /*BottomSheet intent keys*/
    const val contest_end_time = "contest_end_time"
    const val game_type = "game_type"
    const val gender = "gender"
    const val date_of_birth = "date_of_birth"
    const val birthday = "birthday"
    const val invite_code = "invite_code"
    const val payment_mode = "payment_mode"
    const val mode_index = "mode_index"
    const val wallet_type = "wallet_type"
    const val breakup = "breakup"
    const val withdraw_amount = "withdraw_amount"
    const val country_code = "country_code"
    val surprise_amount="surprise_amount"
    const val vehicle_number="vehicle_number"

    val PAGE_NO = "page_no"
    const val trade = "trade"
    /**
     * The Kotlin name is camelCase but the string actually used is snake_case "player_exchange".
     */
    const val playerExchange = "player_exchange"
    const val avatar = "avatar"
    const val pincode = "pincode"
    const val coupon_code = "coupon_code"
    const val state = "state"
    const val city = "city"
    const val losserCount="losserCount"

    const val id = "id"

    const val TEST = "test"

    const val URL = "URL"
    const val LOGO_URL = "https://app.example/webroot/img/front_home/logo.png"
}
