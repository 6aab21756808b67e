/*
 * Holds one report's package list; every field is nullable and defaults to null, so partial data
 * still constructs.
 */
package com.jaltetra.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PalmPackageModel(
    val _id: String? = null,
    val report_id: String? = null,
    val report_title: String? = null,
    val packages: List<PackageItem>? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null,
    val __v: Int? = null
) : Parcelable
