/*
 * Carries one prediction as eleven String fields, all declared non-null, including both date and
 * prediction_date.
 */
package com.jaltetra.model

data class HoroscopeDetails(
    val date: String,
    val moonsign: String,
    val horoScopeImage: String,
    val prediction_date: String,
    val sun_sign: String,
    val personal_life: String,
    val profession: String,
    val health: String,
    val emotions: String,
    val travel: String,
    val luck: String
)
