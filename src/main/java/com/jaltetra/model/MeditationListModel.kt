/*
 * Bundles meditation lists, categories, recently played items, time info and banner data into one
 * Parcelable value. writeToParcel writes each list as its count followed by each item's own parcel
 * form, then writes the time details and the banner. createFromParcel reads everything back in
 * exactly that order, so the two methods must change together. Fields are positional with no tags,
 * so reordering one side makes every later read misinterpret the bytes.
 */
package com.jaltetra.model

import android.os.Parcel
import android.os.Parcelable

data class MeditationListModel(
    val MeditationListData: List<Meditation>,
    val meditationCategoryData: List<MeditationCategory>,
    val recentplayedMeditationData: List<RecentPlayedMeditation> = emptyList(),
    val timeInfoDetails: TimeInfoDetails,
    val banner_data : BannerData
) : Parcelable {

    /**
     * The recent-played list defaults to empty; an empty list still writes a count of 0, so the
     * reader reads that zero and skips its loop.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(MeditationListData.size)
        for (meditation in MeditationListData) {
            meditation.writeToParcel(parcel, flags)
        }
        parcel.writeInt(meditationCategoryData.size)
        for (category in meditationCategoryData) {
            category.writeToParcel(parcel, flags)
        }
        parcel.writeInt(recentplayedMeditationData.size)
        for (meditation in recentplayedMeditationData) {
            meditation.writeToParcel(parcel, flags)
        }
        // These two single objects are written with no count or null marker, so the reader always
        // expects both to be present.
        timeInfoDetails.writeToParcel(parcel, flags)
        banner_data.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MeditationListModel> {
        override fun createFromParcel(parcel: Parcel): MeditationListModel {
            // Lists are written as a size followed by the items, without per-item markers
            val meditationCount = parcel.readInt()
            // The count read from the parcel sets the list's capacity and the loop length. For
            // example, a count of 3 runs the loop three times, and each call consumes one
            // Meditation's fields from the current parcel position.
            val meditationList = ArrayList<Meditation>(meditationCount)
            for (i in 0 until meditationCount) {
                meditationList.add(Meditation.CREATOR.createFromParcel(parcel))
            }
            val categoryCount = parcel.readInt()
            val categoryList = ArrayList<MeditationCategory>(categoryCount)
            for (i in 0 until categoryCount) {
                categoryList.add(MeditationCategory.CREATOR.createFromParcel(parcel))
            }
            val recentCount = parcel.readInt()
            val recentList = ArrayList<RecentPlayedMeditation>(recentCount)
            for (i in 0 until recentCount) {
                recentList.add(RecentPlayedMeditation.CREATOR.createFromParcel(parcel))
            }
            // These reads must come after the three lists, matching the write order.
            val details = TimeInfoDetails.CREATOR.createFromParcel(parcel)
            val data = BannerData.CREATOR.createFromParcel(parcel)
            return MeditationListModel(meditationList, categoryList, recentList, details, data)
        }

        override fun newArray(size: Int): Array<MeditationListModel?> {
            return arrayOfNulls(size)
        }
    }
}
