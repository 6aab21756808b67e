/*
 * Pairs a list of report items with an optional, nullable banner list.
 */
package com.jaltetra.model

data class ReportListModel(
    val report: List<ReportItem>,
    val banner_data: List<BannerData>?
)
