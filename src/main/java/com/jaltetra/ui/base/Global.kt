/*
 * Holds app-wide mutable state in one singleton, so every screen reads and writes the same values.
 * Most members are plain fields with defaults that other code overwrites. Counters, the kundali
 * list, reconnect events and wallet data live in MutableLiveData, each exposed through a read-only
 * LiveData that returns the same holder. Observers therefore see each value written through value
 * or postValue on the mutable side.
 */
package com.jaltetra.ui.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jaltetra.model.KundaliListModel
import com.jaltetra.model.WalletModel

/**
 * Kotlin creates the single instance on first access, and it lives until the process ends, so
 * values written earlier stay until code overwrites them.
 */
object Global {

    var phonepeMarchentId: String? = null
    var gameVersionName: String? = null

    var server_time: Long = 0
    /**
     * These flags are nullable but start non-null; a reader comparing with == true treats a later
     * null the same as false.
     */
    var is_paytm_offer: Boolean? = false
    var is_phonepe_offer: Boolean? = false
    var isPaytmAvailable: Boolean? = true
    var isPhonepeAvailable: Boolean? = false
    var isOtherGameEnable: Boolean? = false

    /**
     * Bonus and deposit totals are Doubles starting at zero, unlike the instant-bonus figures
     * further down, which are held as formatted strings.
     */
    var TOTAL_BONUS_CREDITED = 0.0
    var BONUS_EXPIRED = 0.0
    var BONUS_USED = 0.0
    var TOTAL_DEPOSIT_AMOUNT = 0.0


    var isWeeklyLeaderboard: Boolean? = false
    var IS_PASSWORD_SET: Boolean = false

    var action_deep_link: String? = null
    var criktok_app_link: String? = null
    var stateNameList: String? = null
    var total_earn: String? = null
    var rummy_admin_commision: String? = null
    var isFirstTimeCall : Boolean = false
    var show_phonepe: Boolean? = false
    var value_astro_id: String? = null

    var isContestPopup : Boolean = false
    var leaderbord_popup_img: String? = null
    var apk_url: String? = null
    var androidVersionName : String? = null
    var af_amount : String? = null
    var af_sport : String? = null
    var af_category_id : String? = null
    var af_contest_id : String? = null
    var af_contestShareCode : String? = null
    var af_match_id : String? = null
    var af_match_type : String? = null
    var af_series_id : String? = null
    var af_sub_data_1 : String? = null

    //Deeplink
    var screen_deep_link: String? = null
    var type_deep_link: String? = null
    var value_deep_link: String? = null

    var freeChatFromAstro: Boolean? = false
    var publicIp = ""

    //Email-id
    var EMAIL_ID = ""

    /**
     * Defaults are 15 teams, 10 predictions and 100 for the referral amount; the types are
     * nullable, so readers need a fallback if null is written.
     */
    var max_create_team_limit:Int? =15
    var max_create_prediction_limit:Int? =10
    var reff_xtra_amount:Int? =100

    var isShowLudo: Boolean? = false

    var isVPass: Boolean? = false


    /**
     * Each topic has a plain field and a matching _PS field, both starting empty. The TDS, GST and
     * VIP pairs are non-null Strings, so null cannot be assigned to them.
     */
    var FAQ: String? = ""
    var FAQ_PS: String? = ""
    var TERMS_AND_CONDITION: String? = ""
    var TERMS_AND_CONDITION_PS: String? = ""
    var PRIVACY_POLICY: String? = ""
    var PRIVACY_POLICY_PS: String? = ""
    var LEGALITY: String? = ""
    var LEGALITY_PS: String? = ""
    var RESPONSIBLE_PLAY: String? = ""
    var RESPONSIBLE_PLAY_PS: String? = ""
    var SECURITY: String? = ""
    var SECURITY_PS: String? = ""
    var FAIR_PLAY: String? = ""
    var FAIR_PLAY_PS: String? = ""
    var TDS_POLICY: String= ""
    var TDS_POLICY_PS: String = ""
    var GST_POLICY: String = ""
    var GST_POLICY_PS: String = ""
    var VIP_POLICY: String = ""
    var VIP_POLICY_PS: String = ""
    var ABOUT_US: String? = ""
    var ABOUT_US_PS: String? = ""
    var HOW_TO_PLAY: String? = ""
    var HOW_TO_PLAY_PS: String? = ""
    var HOW_IT_WORKS: String? = ""
    var HOW_IT_WORKS_PS: String? = ""
    var POINTS_RUMMY: String? = ""
    var POINTS_RUMMY_PS: String? = ""
    var POOL_RUMMY: String? = ""
    var MASTER_LUDO: String? = ""
    var MASTER_LUDO_PS: String? = ""
    var POINTS_LUDO: String? = ""
    var POINTS_LUDO_PS: String? = ""
    var LUDO_RULES: String? = ""
    var LUDO_RULES_PS: String? = ""
    var REFER_AND_EARN: String? = ""
    var REFER_AND_EARN_PS: String? = ""
    var BLOG: String? = ""
    var BLOG_PS: String? = ""
    var LUDO_OFFERS: String? = ""
    var LUDO_OFFERS_PS: String? = ""
    var DISCLAIMER: String? = ""
    var DISCLAIMER_PS: String? = ""
    var CONTACT_US: String? = ""
    var CONTACT_US_PS: String? = ""
    var POOL_RUMMY_PS: String? = ""
    var DEALS_RUMMY: String? = ""
    var DEALS_RUMMY_PS: String? = ""
    var CHALLENGE_DETAILS: String? = ""
    var CHALLENGE_DETAILS_PS: String? = ""
    var LUDO_FACEBOOK_URL: String? = ""
    var LUDO_X_URL: String? = ""
    var LUDO_INSTAGRAM_URL: String? = ""
    var LUDO_YOUTUBE_URL: String? = ""
    var LUDO_LINKEDIN_URL: String? = ""
    var LUDO_TELEGRAM_URL: String? = ""
    var LUDO_WHATSAPP_URL: String? = ""
    var WITHDRAWAL_POLICY: String? = ""
    var WITHDRAWAL_POLICY_PS: String? = ""

    var LEADERBOARD: String? = ""
    var LEADERBOARD_PS: String? = ""
    var VIP_CLUB_DETAILS: String? = ""
    var VIP_CLUB_DETAILS_PS: String? = ""
    var BONUS_INSTANT_CASH_INFO: String? = ""
    var BONUS_INSTANT_CASH_INFO_PS: String? = ""
    var game_app_url: String? = null
    /**
     * Both counts start at 0. These are var, so assigning a new holder makes the getters return it
     * while observers already attached keep listening to the old one.
     */
    var mMyTeamCount = MutableLiveData(0)
    var mLiveFantasyMyTeamCount = MutableLiveData(0)
    /**
     * A custom getter reads the backing field on each access, so it always returns whichever
     * holder the field currently points to.
     */
    val observeTeamCountLiveData: LiveData<Int> get() = mMyTeamCount
    val observeTeamCountLiveFantasyLiveData: LiveData<Int> get() = mLiveFantasyMyTeamCount

    var mJoinedContestCount = MutableLiveData(0)
    var mJoinedContestLiveFantasyCount = MutableLiveData(0)

    val observeJoinedContestCountLiveData: LiveData<Int> get() = mJoinedContestCount
    val observeJoinedContestLiveFantasyCountLiveData: LiveData<Int> get() = mJoinedContestLiveFantasyCount


    var isLiveFantasy : Boolean = false
    var isLobbyEventCall : Boolean = false

    var contestSharableLink: String? = null
    var teamCount : Int = 0

    // Astro related
    var walletBalance: Double = 0.0
    /**
     * Starts with an empty list, so observers get an empty list on their first callback before any
     * data is set.
     */
    val _kundaliList = MutableLiveData<List<KundaliListModel>>(ArrayList())
    val kundaliList: LiveData<List<KundaliListModel>>
        get() = _kundaliList

    /**
     * Has no initial value, so observers get no callback until the first string is set, and value
     * reads null before that.
     */
    val _reconnected = MutableLiveData<String>()
    val reconnected: LiveData<String> = _reconnected

    /**
     * Stored as strings starting at "0.00"; arithmetic on them needs parsing first.
     */
    var TOTAL_INSTANCE_BONUS_CREDITED: String = "0.00"
    var INSTANCE_BONUS_USED: String = "0.00"
    var INSTANCE_BONUS_EXPIRED: String = "0.00"
    var TOTAL_CASH_AND_INSTANT_BONUS: String = "0.00"

    //Wallet Live Data
    val _walletLiveData = MutableLiveData(WalletModel())
    /**
     * Starts with a default WalletModel, so observers get an object on their first callback
     * instead of null.
     */
    val walletLiveData: LiveData<WalletModel>
        get() = _walletLiveData

}
