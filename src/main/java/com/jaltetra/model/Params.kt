/*
 * Two sets of birth details, prefixed f_ and m_, plus language and user_id, all kept as plain
 * strings.
 */
package com.jaltetra.model

data class Params(
    val f_birth_time: String,
    val f_dob: String,
    val f_lat: String,
    val f_long: String,
    val f_name: String,
    val f_timezone: String,
    val language: String,
    val m_birth_time: String,
    val m_dob: String,
    val m_lat: String,
    val m_long: String,
    val m_name: String,
    val m_timezone: String,
    val user_id: String
)
