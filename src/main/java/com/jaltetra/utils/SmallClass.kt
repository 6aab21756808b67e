/*
 * Immutable record grouping a name, username, email and integer id, with generated equality and
 * copy.
 */
package com.jaltetra.utils

data class SmallClass(
    val name: String,
    val username: String,
    val email: String,
    val id: Int
)
