/*
 * Holds a guide's name, language, price as text, and an Int imageRes value.
 */
package com.jaltetra.model

data class Guide(
    val name: String,
    val language: String,
    val price: String,
    val imageRes: Int
)
