/*
 * Pairs nullable male and female ManglikPerson results with a nullable Conclusion.
 */
package com.jaltetra.model

data class ManglikDosha(
    val male: ManglikPerson?,
    val female: ManglikPerson?,
    val conclusion: Conclusion?
    )
