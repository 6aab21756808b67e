/*
 * Parcelable category record whose fields all accept null.
 */
package com.jaltetra.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only selected is mutable, and it defaults to false.
 */
@Parcelize
data class Category (
    val id: String?,
    val name: String?,
    val color_picker: String?,
    val description: String?,
    var selected: Boolean? = false,
    val image: String?,
) : Parcelable
