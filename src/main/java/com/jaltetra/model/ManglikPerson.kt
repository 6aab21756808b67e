/*
 * Holds one person's Manglik rules, cancellations, status, percentages before and after
 * cancellation, report and presence flag; every field is nullable.
 */
package com.jaltetra.model

data class ManglikPerson(
    val manglik_present_rule: ManglikPresentRule?,
    val manglik_cancel_rule: List<String>?,
    val is_mars_manglik_cancelled: Boolean?,
    val manglik_status: String?,
    val percentage_manglik_present: Double?,
    val percentage_manglik_after_cancellation: Double?,
    val manglik_report: String?,
    val is_present: Boolean?
)
