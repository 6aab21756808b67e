/*
 * Immutable holder that groups one AdX value, one Md value and a list of Mhadasha entries.
 */
package com.jaltetra.model

data class PratyantardashaModelResponse(
    val ad: AdX,
    val md: Md,
    val pd: List<Mhadasha>
)
