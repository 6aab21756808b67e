/*
 * Holds purnimanta and amanta names with their Int ids, plus the adhik_status flag.
 */
package com.jaltetra.model

data class HinduMaah(
    val adhik_status: Boolean,
    val purnimanta: String,
    val amanta: String,
    val amanta_id: Int,
    val purnimanta_id: Int
)
