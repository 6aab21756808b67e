/*
 * Holds feature flags, categories, banners, a current session, countries and languages, and offers
 * null-safe accessors over them. It implements Parcelable by hand: writeToParcel emits each
 * nullable field behind an int presence flag, and CREATOR.createFromParcel reads the same sequence
 * back, so both methods must keep identical field order.
 */
package com.jaltetra.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class CategoriesModel(
    val is_horoscope: Boolean? = null,
    val is_free_kundli: Boolean? = null,
    val is_kundli_matching: Boolean? = null,
    val categaries: List<Category>?,
    val banner_data: List<BannerData>?,
    val current_session: CurrentSession?,
    val countries: List<String>? = null,
    val languages: List<Language>? = null

) : Parcelable {

    /**
     * True only when the flag is exactly true; both null and false give false, so callers never
     * see null here.
     */
    val isHoroscopeAvailable: Boolean get() = is_horoscope == true
    val isFreeKundliAvailable: Boolean get() = is_free_kundli == true
    val isKundliMatchingAvailable: Boolean get() = is_kundli_matching == true
    /**
     * A null banner list becomes an empty list, letting callers iterate without null checks.
     */
    fun bannerList(): List<BannerData> = banner_data ?: emptyList()
    fun currentSession(): CurrentSession? = current_session
    val isCurrentSessionAvailable: Boolean get() = currentSession() != null
    fun categaries(): List<Category> = categaries ?: emptyList()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag first: null writes a single 0, while a value writes 1 then 1 or 0, e.g.
        // is_horoscope false writes 1, 0.
        if (is_horoscope == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if(is_horoscope) 1 else 0)
        }
        if (is_free_kundli == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if(is_free_kundli) 1 else 0)
        }
        if (is_kundli_matching == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if(is_kundli_matching) 1 else 0)
        }
        // Lists add their size after the presence flag, then each element writes itself; an empty
        // list writes 1, 0 and nothing more.
        if (categaries == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categaries.size)
            categaries.forEach { it.writeToParcel(parcel, flags) }
        }
        if (banner_data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(banner_data.size)
            banner_data.forEach { it.writeToParcel(parcel, flags) }
        }
        if (current_session == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            current_session.writeToParcel(parcel, flags)
        }
        // countries has no presence flag here: writeStringList encodes null itself and
        // createStringArrayList reads it back, so the two must stay paired.
        parcel.writeStringList(countries)
        if (languages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(languages.size)
            languages.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CategoriesModel> {
        override fun createFromParcel(parcel: Parcel): CategoriesModel {
            // Each readInt consumes the next value in write order; the presence int is read before
            // the value, e.g. ints 1, 1 yield true and a lone 0 yields null.
            val is_horoscope = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val is_free_kundli = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val is_kundli_matching = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            // Category's creator comes from kotlinx.parcelize's parcelableCreator, while the other
            // element types use their CREATOR companions directly; both consume the elements
            // written by writeToParcel.
            val categaries = if (parcel.readInt() == 0) null else parcel.readInt().let { size -> ArrayList<Category>(size).apply { repeat(size) { add(parcelableCreator<Category>().createFromParcel(parcel)) } } }
            val banner_data = if (parcel.readInt() == 0) null else parcel.readInt().let { size -> ArrayList<BannerData>(size).apply { repeat(size) { add(BannerData.CREATOR.createFromParcel(parcel)) } } }
            val current_session = if (parcel.readInt() == 0) null else CurrentSession.CREATOR.createFromParcel(parcel)
            val countries = parcel.createStringArrayList()
            val languages = if (parcel.readInt() == 0) null else parcel.readInt().let { size -> ArrayList<Language>(size).apply { repeat(size) { add(Language.CREATOR.createFromParcel(parcel)) } } }
            // Arguments are positional and follow the constructor's declared order.
            return CategoriesModel(is_horoscope, is_free_kundli, is_kundli_matching, categaries, banner_data, current_session, countries, languages)
        }

        override fun newArray(size: Int): Array<CategoriesModel?> {
            return arrayOfNulls(size)
        }
    }
}
