/*
 * Holds compile-time constants: String keys for storing and reading values by name, and Int codes
 * for match states, game modes, contest actions and screen modes. There is no behaviour here. Each
 * const val is inlined into the code that uses it, so a changed value reaches only code compiled
 * against it. A key works only when the code that stores a value and the code that reads it use
 * the same constant.
 */
package com.jaltetra.ui.base

object IntentConstant {
    const val DATA = "DATA"
    const val TEAM_ID = "TEAM_ID"
    const val coupon_code = "coupon_code"
    const val TYPE = "TYPE"
    const val TEAM_NAME = "TEAM_NAME"
    const val MATCH = "MATCH"
    const val REMAINING_SIZE = "REMAINING_SIZE"
    const val PAYMENT_GATEWAY = "CAPTAIN_ID"
    const val WINNING_AMOUNT = "WINNING_AMOUNT"
    const val ENTRY_FEE = "ENTRY_FEE"
    const val FOR = "FOR"
    const val FROM = "FROM"
    const val AR = "AR"
    const val CEN = "CEN"
    const val PF = "PF"
    const val BOWLER = "BOWLER"
    const val SPORT = "SPORT"
    const val WK = "WK"
    const val SG = "SG"
    const val SF = "SF"
    const val PG = "PG"
    const val BATSMEN = "BATSMEN"
    const val IS_SPOT = "IS_SPOT"
    const val SERIES_DATA = "series_data"
    const val TEAM_DATA = "TEAM_DATA"
    const val TAB = "tab"
    const val CONTEST = "CONTEST"
    const val SELECT_PLAYER = "SELECT_PLAYER"
    const val IS_WINNER = "IS_WINNER"
    const val IS_LIVE = "IS_LIVE"
    const val MOBILE = "MOBILE"
    const val OTP = "OTP"
    const val ISEDIT = "ISEDIT"
    const val ISSIGNUP = "ISSIGNUP"

    const val LIVE_MATCH = "LIVE_MATCH"
    /**
     * These three are plain Ints, and the same numbers recur elsewhere in this object: 3 is also
     * OPINION and UPDATEVIEW, and 4 is also MVP. A value therefore has meaning only next to the
     * group it was taken from.
     */
    const val COMPLETED = 3
    const val UPCOMING = 1
    const val ACTIVE = 4

    const val CAPTAIN_ID = "CAPTAIN_ID"
    const val VICE_CAPTAIN_ID = "VICE_CAPTAIN_ID"
    const val CONTEST_ID = "CONTEST_ID"
    const val CONTEST_CODE = "CONTEST_CODE"
    const val TEAM_NO = "TEAM_NO"
    const val USER_ID = "USER_ID"
    const val AMOUNT_TO_ADD = "AMOUNT_TO_ADD"
    const val CONTEST_SIZE = "CONTEST_SIZE"
    /**
     * This is a count, not a key, and it shares 15 with SELECT_SUBSTITUTE, so a single switch over
     * both would not tell them apart.
     */
    const val defaultTeamSize = 15
    const val ALLOW_MULTIPLE_TEAMS = "ALLOW_MULTIPLE_TEAMS"
    const val MAX_TEAM_SIZE = "MAX_TEAM_SIZE"
    const val ROOM_ID = "ROOM_ID"
    const val is_in_team = "is_in_team"
    const val UPDATE_ACTIVITY = 5
    const val UPDATE_CASH = 6
    const val ADD_CASH = 7
    const val ADD_CASH_LF = 8

    /**
     * The game-mode group runs from 1 to 4. LIVE_FANTASY and LIVE both equal 2, so an Int check
     * against LIVE also matches LIVE_FANTASY.
     */
    const val CLASSIC = 1
    const val LIVE_FANTASY = 2
    const val OPINION = 3
    const val MVP = 4
    const val GAME = "game"
    const val GAME_APP_UPDATE = "game_app_update"
    const val GAME_RESULT = "game_result"

    const val MATCH_TYPE = "match_type"
    const val LIVE = 2
    const val FULL_INNINGS = 1
    /**
     * This is hyphenated text, unrelated to the Int LIVE_FANTASY, and one cannot stand in for the
     * other.
     */
    const val live_fantasy = "live-fantasy"

    const val quick_kyc = "quick_kyc"
    const val GALARY_REQUEST_CODE = 19
    const val PHONE_REQUEST = 200
    const val LEADERBOARD_TYPE = "leaderboard_type"
    const val PREDICTION_DATA = "PREDICTION_DATA"
    const val MULTIPLE_TEAM = "MULTIPLE_TEAM"
    const val CLONE = 1
    const val NOTIFICATION = "jaltetra.filter.notification"

    const val CREATE_CONTEST = 21
    const val INVITE_CONTEST = 16
    const val JOINED = 14
    const val SELECT_SUBSTITUTE = 15
    const val SIGNUP = 23
    const val REFRESH_WALLET = 24
    const val ADD_CASH_CONTEST = 22
    const val AUTO_UPDATE = "auto_update"
    const val currentBalance = "currentBalance"
    const val couponCode = "couponCode"
    const val discountedValue = "discountedValue"
    const val CATEGORY_ID = "CATEGORY_ID"
    const val CATEGORY_NAME = "CATEGORY_NAME"

    const val deposite_message = "deposite_message"
    const val withdraw_message = "withdraw_message"
    const val ADD_CASH_GAME = 99

    /**
     * ADD, TO_JOIN, OFFER and OFFER_BANNER sit in the 1000s, while JOIN, JOIN_PLUS and SWITCH use
     * 11 to 13. This keeps every code in this block distinct from the others in it.
     */
    const val ADD = 1001
    const val TO_JOIN = 1002
    const val JOIN = 11
    const val JOIN_PLUS = 12
    const val OFFER = 1003
    const val OFFER_BANNER = 1004
    const val SWITCH = 13

    /**
     * EDIT reuses 2 and UPDATEVIEW reuses 3 from the other Int groups, so these mode values must
     * not be mixed with state or game codes.
     */
    const val CREATE = 0
    const val EDIT = 2
    const val UPDATEVIEW = 3

    const val ADD_REMOVE_PLAYER_CODE = 27

    const val CASHFREE = 26
    const val CAMERA_REQUEST_CODE = 18
    const val PARENT_CONTEST_ID = "PARENT_CONTEST_ID"
    const val ADD_REMOVE_PLAYER = "ADD_REMOVE_PLAYER"
    const val AddType = "AddType"
    const val CONTEST_TYPE = "CONTEST_TYPE"
    const val CREATE_OR_JOIN = "CREATE_OR_JOIN"
    const val USER_DATA = "user_data"
    const val FIXTURE = 1
    const val PAYTM = 25
    const val BUNDLE = "bundle"

    const val EXCHANGE_TYPE = "EXCHANGE_TYPE"


    const val WEEK_NO = "week_number"
    /**
     * This is the String "3". It equals the text "3" but never the Int 3 held by COMPLETED or
     * OPINION.
     */
    const val OTHER_GAME = "3"
    const val REFER_ID = "referId"
    const val PAGE_SLUG = "PAGE_SLUG"
    const val URL = "URL"

    const val GAME_URL= "GAME_URL"

    /**
     * The slugs are lowercase hyphenated text. Any equality test against them needs the identical
     * spelling and hyphens.
     */
    const val CAT_SLUG_HEAD_TO_HEAD= "head-to-head"
    const val CAT_SLUG_beginer_wow= "beginer-wow"
    const val CAT_SLUG_leaderboard= "leaderboard"
    const val CAT_SLUG_last_man_standing= "last-man-standing"

}
