/*
 * Holds nullable string lists of aspect-based and house-based rules, as referenced by
 * ManglikPerson.
 */
package com.jaltetra.model

data class ManglikPresentRule(
    val based_on_aspect: List<String>?,
    val based_on_house: List<String>?
)
