/*
 * Pairs each of the twelve zodiac signs with a drawable resource ID for its icon, in order from
 * aries to pisces.
 */
package com.jaltetra.enums

import com.jaltetra.R

/**
 * Names are lowercase, so valueOf("leo") succeeds but valueOf("Leo") throws.
 */
enum class ZodiacSign(val drawable : Int) {
    aries(R.drawable.ic_zodiac_aries),
    taurus(R.drawable.ic_zodiac_taurus),
    gemini(R.drawable.ic_zodiac_gemini),
    cancer(R.drawable.ic_zodiac_cancer),
    leo(R.drawable.ic_zodiac_leo),
    virgo(R.drawable.ic_zodiac_virgo),
    libra(R.drawable.ic_zodiac_libra),
    scorpio(R.drawable.ic_zodiac_scorpio),
    sagittarius(R.drawable.ic_zodiac_sagittarius),
    capricorn(R.drawable.ic_zodiac_capricorn),
    aquarius(R.drawable.ic_zodiac_aqurius),
    pisces(R.drawable.ic_zodiac_pisces)
}
