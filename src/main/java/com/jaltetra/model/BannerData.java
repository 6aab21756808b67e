/*
 * Carries a banner through Intents and Bundles by writing its three fields to a Parcel and
 * rebuilding it through CREATOR.
 */
package com.jaltetra.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One banner of the home, report and meditation screens: its image, the page it opens and its
 * place in the carousel (sequence may be missing).
 */
public class BannerData implements Parcelable {
    private String url;
    private String image;
    private Integer sequence;

    protected BannerData(Parcel in) {
        url = in.readString();
        image = in.readString();
        // readValue restores null as well as a number, which readInt could not. It pairs with
        // writeValue below.
        sequence = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public String getUrl() {
        return url;
    }

    public String getImage() {
        return image;
    }

    public Integer getSequence() {
        return sequence;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor: url, image, then
        // sequence.
        dest.writeString(url);
        dest.writeString(image);
        dest.writeValue(sequence);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BannerData> CREATOR = new Creator<BannerData>() {
        @Override
        public BannerData createFromParcel(Parcel in) {
            return new BannerData(in);
        }

        @Override
        public BannerData[] newArray(int size) {
            return new BannerData[size];
        }
    };
}
