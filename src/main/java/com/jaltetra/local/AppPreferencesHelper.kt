/*
 * Keeps app state in one private SharedPreferences file, reached through a lazily created
 * singleton. Strings, booleans and ints are wired through small delegate objects that read the
 * file on every access and write with apply. Models and string lists are stored as Gson JSON text
 * and parsed again on each read. Extra accessors under renamed JVM names expose the same stored
 * values, so each value has one key whatever form a caller uses. The kundli fields are kept as
 * separate keys and rebuilt into a model only when message, lat and long are all present.
 */
package com.jaltetra.local

import android.content.Context
import android.content.SharedPreferences
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.jaltetra.app.Application
import com.jaltetra.model.AppSettingModel
import com.jaltetra.model.AstrologerprofileModel
import com.jaltetra.model.KundaliListModel
import com.jaltetra.model.UserData
import com.jaltetra.utils.RingtonePlayer
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Obtain the single instance through getInstance; construction reads Application.getInstance(), so
 * the application object must already exist when it is first called.
 */
class AppPreferencesHelper private constructor() : PreferencesHelper {

    /**
     * Opened once, and used by every member except the kundli methods, which reopen the file under
     * the same PREF_NAME from the Context they are given.
     */
    private val prefs: SharedPreferences =
        Application.getInstance().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    /**
     * Created on first use and shared by most JSON reads and writes here; saveSearch and
     * getSearches build their own Gson each call.
     */
    private val gson: Gson by lazy { Gson() }

    /**
     * Values are never cached in fields: each get reads prefs, so a value set through apply is
     * seen by the next get even before it reaches disk.
     */
    override var deviceToken by stringPref(PREF_KEY_DEVICE_TOKEN, "")
    override var referId by stringPref(PREF_KEY_REFER_ID, "")
    override var affiliation_code by stringPref(PREF_KEY_AFFILIATION_CODE, "")
    override var fbclid by stringPref(PREF_KEY_FBCL_ID, "")
    /**
     * This key is a literal string rather than a companion constant.
     */
    override var isLoginOrSignup by booleanPref("IS_LOGIN_OR_SIGNUP", false)
    override var isLogin by booleanPref(PREF_KEY_IS_LOGIN, false)
    /**
     * Reads "en" until a language has been written.
     */
    override var language by stringPref(PREF_KEY_LANGUAGE, "en")
    override var unreadCount by intPref(PREF_UNREAD_COUNT, 0)
    override var astroProfile by stringPref(ASTRO_PROFILE, "")
    override var lowBalance by booleanPref(KEY_LOW_BALANCE, false)

    /*
     * The same values in the other forms callers use: Java-style accessors for the properties
     * and property forms for the get functions further down.
     */
    @JvmName("deviceTokenValue") fun getDeviceToken() = deviceToken
    @JvmName("deviceTokenValue") fun setDeviceToken(value: String) { deviceToken = value }
    @JvmName("referIdValue") fun setReferId(value: String) { referId = value }
    @JvmName("isLoginOrSignupValue") fun isLoginOrSignup() = isLoginOrSignup
    @JvmName("loginOrSignupValue") fun setLoginOrSignup(value: Boolean) { isLoginOrSignup = value }
    /**
     * A third name for the same stored boolean as isLoginOrSignup and setLoginOrSignup.
     */
    var loginOrSignup: Boolean
        @JvmName("loginOrSignupProperty") get() = isLoginOrSignup
        @JvmName("loginOrSignupProperty") set(value) { isLoginOrSignup = value }
    @JvmName("isLoginValue") fun isLogin() = isLogin
    @JvmName("userdataValue") fun getUserdata() = userdata
    @JvmName("userdataValue") fun setUserdata(value: UserData?) { userdata = value }
    @JvmName("appSettingValue") fun getAppSetting() = appSetting
    @JvmName("languageValue") fun getLanguage() = language
    @JvmName("astroProfileValue") fun setAstroProfile(value: String) { astroProfile = value }
    @JvmName("lowBalanceValue") fun getLowBalance() = lowBalance
    @JvmName("lowBalanceValue") fun setLowBalance(value: Boolean) { lowBalance = value }
    /**
     * Reads and parses the stored JSON on each access.
     */
    val astroDetail: AstrologerprofileModel? @JvmName("astroDetailValue") get() = getAstroDetail()
    var countriesList: List<String>?
        @JvmName("countriesListValue") get() = getCountriesList()
        /**
         * Setting null stores an empty JSON array, so the getter gives an empty list rather than
         * null.
         */
        @JvmName("countriesListValue") set(value) = setCountriesList(value ?: emptyList())
    var languagesList: List<String>?
        @JvmName("languagesListValue") get() = getLanguagesList()
        @JvmName("languagesListValue") set(value) = setLanguagesList(value ?: emptyList())
    var skills: List<String>?
        @JvmName("skillsValue") get() = getSkills()
        @JvmName("skillsValue") set(value) = setSkills(value ?: emptyList())
    val serviceType: String @JvmName("serviceTypeValue") get() = getServiceType()
    /**
     * Stored as the Gson JSON text of the whole model under one key.
     */
    override var userdata: UserData?
        get() {
            // A missing key gives null; a parse failure is not caught here, unlike getAstroDetail.
            val json = prefs.getString(PREF_KEY_USER_DATA, null) ?: return null
            return gson.fromJson(json, UserData::class.java)
        }
        set(value) {
            // Writing null stores Gson's JSON text for null, which parses back to null on the next
            // read.
            prefs.edit().putString(PREF_KEY_USER_DATA, gson.toJson(value)).apply()
        }

    override var appSetting: AppSettingModel?
        get() = prefs.getString(PREF_APP_SETTING, null)
            ?.let { gson.fromJson(it, AppSettingModel::class.java) }
        set(value) {
            prefs.edit().putString(PREF_APP_SETTING, gson.toJson(value)).apply()
        }

    /**
     * tabKey is itself the prefs key, such as PREF_KEY_SEARCH_CHAT, so each tab keeps its own
     * list, newest first and with no size limit. Example: ["a","b"], then saving "b", gives
     * ["b","a"]. Because every save removes the query first, each query appears at most once, so
     * remove() clearing only the first match is enough.
     */
    fun saveSearch(tabKey: String, query: String) {
        val current = getSearches(tabKey).toMutableList()
        current.remove(query) // avoid duplicates
        current.add(0, query) // add to top
        val json = Gson().toJson(current)
        prefs.edit().putString(tabKey, json).apply()
    }

    /**
     * Returns an empty list when the key is absent.
     */
    fun getSearches(tabKey: String?): List<String> {
        val json = prefs.getString(tabKey, null) ?: return emptyList()
        // The anonymous subclass keeps the generic List<String> type, which Gson needs to parse
        // the array into strings.
        val type = object : TypeToken<List<String>>() {}.type
        return Gson().fromJson(json, type)
    }

    /**
     * The list is written back even when the query was not in it; if the key was absent, an empty
     * array is stored.
     */
    fun removeSearch(tabKey: String?, query: String) {
        val list = getSearches(tabKey).toMutableList()
        list.remove(query)
        prefs.edit().putString(tabKey, gson.toJson(list)).apply()
    }

    fun saveServiceType(type: String) {
        prefs.edit().putString(KEY_SERVICE_TYPE, type).apply()
    }

    fun getServiceType(): String {
        // Falls back to "chat" when no type is stored, including after clearServicePreferences.
        return prefs.getString(KEY_SERVICE_TYPE, "chat") as String
    }

    /* ===== Utility ===== */
    fun clearAllPreferences() {
        // Stops any ringtone through RingtonePlayer before wiping the data.
        RingtonePlayer.stopRingtone("14")
        // Removes every key in the file, search histories, timers, kundli fields and login flags
        // included, so each delegated property reads its default again.
        prefs.edit().clear().apply()
    }

    fun clearServicePreferences() {
        prefs.edit().remove(KEY_SERVICE_TYPE).apply()
    }

    fun saveAstroDetail(item: AstrologerprofileModel) {
        prefs.edit().putString(PREF_KEY_ASTRO_DETAIL, gson.toJson(item)).apply()
    }

    /** Retrieve the previously saved [AstrologerprofileModel], or null if not saved or unreadable */
    fun getAstroDetail(): AstrologerprofileModel? {
        val json = prefs.getString(PREF_KEY_ASTRO_DETAIL, null) ?: return null
        // A stored value that Gson cannot parse gives null instead of an exception.
        return try {
            gson.fromJson(json, AstrologerprofileModel::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Save country list as a JSON array.
     */
    fun setCountriesList(value: List<String>) {
        prefs.edit().putString(KEY_COUNTRIES, gson.toJson(value)).apply()
    }

    /**
     * Retrieve saved country list, or an empty list if none.
     */
    fun getCountriesList(): List<String> {
        val json = prefs.getString(KEY_COUNTRIES, null)
        // An empty stored string is treated the same as a missing key.
        if (json.isNullOrEmpty()) return emptyList()
        val type = object : TypeToken<List<String>>() {}.type
        return gson.fromJson(json, type)
    }

    /**
     * Save language list as a JSON array.
     */
    fun setLanguagesList(value: List<String>) {
        prefs.edit().putString(KEY_LANGUAGES, gson.toJson(value)).apply()
    }

    /**
     * Retrieve saved language list, or an empty list if none.
     */
    fun getLanguagesList(): List<String> {
        val json = prefs.getString(KEY_LANGUAGES, null)
        if (json.isNullOrEmpty()) return emptyList()
        val type = object : TypeToken<List<String>>() {}.type
        return gson.fromJson(json, type)
    }

    /**
     * Save skill list as a JSON array.
     */
    fun setSkills(value: List<String>) {
        prefs.edit().putString(KEY_SKILLS, gson.toJson(value)).apply()
    }

    /**
     * Retrieve saved skill list, or an empty list if none.
     */
    fun getSkills(): List<String> {
        val json = prefs.getString(KEY_SKILLS, null)
        if (json.isNullOrEmpty()) return emptyList()
        val type = object : TypeToken<List<String>>() {}.type
        return gson.fromJson(json, type)
    }

    fun clearAstroDetail() {
        prefs.edit().remove(PREF_KEY_ASTRO_DETAIL).apply()
    }

    /**
     * Minutes, seconds and start are three separate keys, each reading 0 until written.
     */
    var chatTimerMinutes: Int
        get() = prefs.getInt(CHAT_TIMER_MINUTES, 0)
        set(value) = prefs.edit().putInt(CHAT_TIMER_MINUTES, value).apply()

    var chatTimerSeconds: Int
        get() = prefs.getInt(CHAT_TIMER_SECONDS, 0)
        set(value) = prefs.edit().putInt(CHAT_TIMER_SECONDS, value).apply()

    /**
     * JVM-renamed accessors, as above, so they don't clash with the property's own getter and
     * setter.
     */
    @JvmName("chatTimerSecondsValue") fun getChatTimerSeconds() = chatTimerSeconds
    @JvmName("chatTimerSecondsValue") fun setChatTimerSeconds(value: Int) { chatTimerSeconds = value }

    var chatTimerStart: Long
        get() = prefs.getLong(CHAT_TIMER_START, 0L)
        set(value) = prefs.edit().putLong(CHAT_TIMER_START, value).apply()

    /**
     * setLong, getLong and remove work on any key in the same file; for example,
     * remove(CHAT_TIMER_START) makes chatTimerStart read 0 again.
     */
    fun setLong(key: String, value: Long) {
        prefs.edit().putLong(key, value).apply()
    }

    fun getLong(key: String, default: Long): Long {
        return prefs.getLong(key, default)
    }

    fun remove(key: String) {
        prefs.edit().remove(key).apply()
    }

    /**
     * All ten fields go into one editor and one apply, so they are committed together.
     */
    fun saveKundliMessage(context: Context, data: KundaliListModel) {
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        prefs.edit().apply {
            putString(AppPreferencesHelper.KEY_KUNDLI_ID, data.kundli_id)
            putString(AppPreferencesHelper.KEY_KUNDLI_MESSAGE, data.message)
            putString(AppPreferencesHelper.KEY_KUNDLI_LAT, data.lat)
            putString(AppPreferencesHelper.KEY_KUNDLI_LONG, data.long)
            putString(AppPreferencesHelper.KEY_KUNDLI_NAME, data.name)
            putString(AppPreferencesHelper.KEY_KUNDLI_GENDER, data.gender)
            putString(AppPreferencesHelper.KEY_KUNDLI_DOB, data.dob)
            putString(AppPreferencesHelper.KEY_KUNDLI_TOB, data.birth_time)
            putString(AppPreferencesHelper.KEY_KUNDLI_POB, data.birth_place)
            putString(AppPreferencesHelper.KEY_KUNDLI_POP, data.popMsg)
            apply()
        }
    }

    fun getKundliMessage(context: Context): KundaliListModel? {
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val id: String? = prefs.getString(KEY_KUNDLI_ID, null)
        val message = prefs.getString(KEY_KUNDLI_MESSAGE, null)
        val lat = prefs.getString(KEY_KUNDLI_LAT, null)
        val long = prefs.getString(KEY_KUNDLI_LONG, null)
        val name = prefs.getString(KEY_KUNDLI_NAME, null)
        val gender = prefs.getString(KEY_KUNDLI_GENDER, null)
        val dob = prefs.getString(KEY_KUNDLI_DOB, null)
        val tob = prefs.getString(KEY_KUNDLI_TOB, null)
        val pob = prefs.getString(KEY_KUNDLI_POB, null)
        val pop = prefs.getString(KEY_KUNDLI_POP, null)

        // message, lat and long must all be stored; pob, tob and dob fall back to empty strings,
        // and a missing id becomes the text "null" through toString().
        return if (message != null && lat != null && long != null) {
            // The first two arguments are positional: place of birth, then time of birth.
            KundaliListModel(pob.orEmpty(), tob.orEmpty(), kundli_Id = id.toString(), name=name, gender=gender, dob=dob.orEmpty(),
                lat=lat, long=long, message = message, popMsg =pop)
        } else null
    }

    fun clearKundliMessage(context: Context) {
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        // Only the message key is removed, so getKundliMessage then returns null while the other
        // kundli keys stay stored.
        prefs.edit().remove(KEY_KUNDLI_MESSAGE).apply()
    }

    /* ===== Helpers ===== */
    private fun stringPref(key: String, default: String) = object : ReadWriteProperty<Any?, String> {
        // getString gives the default for a missing key; the elvis turns the nullable result into
        // a String.
        override fun getValue(thisRef: Any?, property: KProperty<*>): String =
            prefs.getString(key, default) ?: default

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) =
            prefs.edit().putString(key, value).apply()
    }

    /**
     * Same read-every-time pattern as stringPref, for boolean keys.
     */
    private fun booleanPref(key: String, default: Boolean) =
        object : kotlin.properties.ReadWriteProperty<Any?, Boolean> {
            override fun getValue(thisRef: Any?, property: kotlin.reflect.KProperty<*>): Boolean =
                prefs.getBoolean(key, default)

            override fun setValue(
                thisRef: Any?,
                property: kotlin.reflect.KProperty<*>,
                value: Boolean
            ) =
                prefs.edit().putBoolean(key, value).apply()
        }

    /**
     * Same pattern for int keys; unreadCount reads 0 until written.
     */
    private fun intPref(key: String, default: Int) =
        object : kotlin.properties.ReadWriteProperty<Any?, Int> {
            override fun getValue(thisRef: Any?, property: kotlin.reflect.KProperty<*>): Int =
                prefs.getInt(key, default)

            override fun setValue(thisRef: Any?, property: kotlin.reflect.KProperty<*>, value: Int) =
                prefs.edit().putInt(key, value).apply()
        }

    /**
     * Key names are private except the search keys, which callers pass as tabKey, and the timer
     * keys, which work with getLong and remove.
     */
    companion object {
        private const val PREF_KEY_DEVICE_TOKEN = "FCMtoken"
        private const val PREF_KEY_REFER_ID = "referId"
        private const val PREF_KEY_AFFILIATION_CODE = "affiliation_code"
        private const val PREF_KEY_FBCL_ID = "fbclid"
        private const val PREF_KEY_IS_LOGIN = "isLogin"
        private const val PREF_KEY_LANGUAGE = "language"
        private const val PREF_UNREAD_COUNT = "UNREAD_COUNT"
        private const val PREF_KEY_USER_DATA = "userData"
        private const val PREF_KEY_ASTRO_DETAIL = "astroDetail"
        private const val KEY_COUNTRIES = "pref_countries"
        private const val KEY_LANGUAGES = "pref_languages"
        private const val KEY_SKILLS = "pref_skills"
        private const val PREF_APP_SETTING = "appSettingData"
        /**
         * The file name shared by prefs and the kundli methods, so all of them read and write the
         * same storage.
         */
        private const val PREF_NAME = "Astro Real"
        const val PREF_KEY_SEARCH_CHAT = "recent_search_chat"
        const val PREF_KEY_SEARCH_CALL = "recent_search_call"
        const val PREF_KEY_SEARCH_LEARN = "recent_search_learn"
        const val PREF_KEY_SEARCH_MEDITATE = "recent_search_meditate"
        private const val KEY_SERVICE_TYPE = "service_type"
        private const val ASTRO_PROFILE = "astroProfile"
        private const val KEY_LOW_BALANCE = "low_balance"
        private const val KEY_KUNDLI_MESSAGE = "kundli_message"
        private const val KEY_KUNDLI_ID = "Kundli_Id"
        private const val KEY_KUNDLI_LAT = "kundli_lat"
        private const val KEY_KUNDLI_LONG = "kundli_long"
        private const val KEY_KUNDLI_NAME = "kundli_name"
        private const val KEY_KUNDLI_GENDER = "kundli_gender"
        private const val KEY_KUNDLI_DOB = "kundli_dob"
        private const val KEY_KUNDLI_TOB = "kundli_tob"
        private const val KEY_KUNDLI_POB = "kundli_pob"
        private const val KEY_KUNDLI_POP = "pop_msg"

        private var sInstance: AppPreferencesHelper? = null
        /**
         * Returns the stored instance if set; otherwise checks again inside a lock on the
         * companion before creating and storing one.
         */
        fun getInstance(): AppPreferencesHelper =
            sInstance ?: synchronized(this) {
                sInstance ?: AppPreferencesHelper().also { sInstance = it }
            }

        val instance: AppPreferencesHelper
            /**
             * Property form of getInstance, renamed for the JVM so it does not clash with
             * getInstance().
             */
            @JvmName("instanceValue") get() = getInstance()

        const val CHAT_TIMER_MINUTES = "chat_timer_minutes"
        const val CHAT_TIMER_SECONDS = "chat_timer_seconds"
        const val CHAT_TIMER_START = "chat_timer_start"
    }
}
