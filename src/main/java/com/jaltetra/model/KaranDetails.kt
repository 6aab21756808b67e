/*
 * Holds a numbered karan's name, special note and deity as plain values.
 */
package com.jaltetra.model

data class KaranDetails(
    val karan_number: Int,
    val karan_name: String,
    val special: String,
    val deity: String
)
