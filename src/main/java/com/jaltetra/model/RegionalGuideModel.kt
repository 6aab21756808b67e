/*
 * Carries one guide's profile as read-only values: expertise, languages, normal and offer charges
 * for chat and call, availability, status flags and bio. Every field must be supplied, and as a
 * plain class it gets no generated equals or copy.
 */
package com.jaltetra.model

class RegionalGuideModel(
    val _id: String,
    val name: String,
    val experties: List<String>,
    val languages: List<String>,
    val chat_charges: Int,
    val call_charges: Int,
    val country: String,
    val available_for: List<String>,
    val special_category: List<String>,
    val bio: String,
    val experience: Double,
    val waiting_list: Boolean,
    val regional_language: String,
    val profile: String,
    val percentage_off: Double,
    val available_status: String,
    val offer_chat_charges: Int,
    val offer_call_charges: Int,
    val is_deleted: Int,
    val status: Int
)
