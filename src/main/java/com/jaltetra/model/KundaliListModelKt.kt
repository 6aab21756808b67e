/*
 * Builds a trimmed multi-line summary of a user's birth details; null fields print as "null".
 */
package com.jaltetra.model

fun buildKundliMessage(user: KundaliListModel): String {
    return """
        User details
        Name: ${user.name}
        Gender: ${user.gender}
        DOB: ${user.dob}
        TOB: ${user.birth_time}
        POB: ${user.birth_place}
    """.trimIndent()
}
