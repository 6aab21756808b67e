/*
 * Parcelable chapter record holding a title, an id, a Time value, and non-null video type, URL,
 * file and thumbnail strings.
 */
package com.jaltetra.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Chapter (
    val title: String,
    val video_type: String,
    val video_url: String,
    val video_file: String,
    val video_thumbnail: String,
    val time: Time,
    val _id: String,
    ) : Parcelable
