/*
 * Holds availability flags, earnings, banners, predefined messages, the current session and the
 * rating, with helpers that turn the nullable numbers into display strings.
 */
package com.jaltetra.model

data class AstroHomeScreenModel(
    val _id: String? = "",
    val waiting_list: Boolean? = false,
    val chat: Boolean? = false,
    val audio: Boolean? = false,
    val video: Boolean? = false,

    val total_earning: Double? = 0.0,
    val today_earning: Double? = 0.0,

    val banner_data: List<BannerData>? = null,
    val predefined_msgs: List<PredefinedMsg>? = null,
    val current_session: CurrentSession? = null,

    val rating: Double? = 0.0
){
    /**
     * A null total_earning shows as ₹0.0, and 1250.5 gives ₹1250.5, with no rounding or digit
     * grouping.
     */
    fun totalEarning(): String = "₹${total_earning ?: 0.0}"
    fun todayEarning(): String = "₹${today_earning ?: 0.0}"
    /**
     * A null rating falls back to 0.0, so the text is never "null".
     */
    fun ratingValue(): String = (rating ?: 0.0).toString()
}
