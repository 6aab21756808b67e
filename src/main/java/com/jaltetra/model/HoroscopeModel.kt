/*
 * Wraps the details and list collections; either list may be null, so callers must null-check
 * both.
 */
package com.jaltetra.model

data class HoroscopeModel(
    val horoscopeDatails: List<HoroscopeDetails>?,
    val horoscopeList: List<HoroscopeListItem>?
)
