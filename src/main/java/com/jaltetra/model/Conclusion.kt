/*
 * Holds an optional match flag, status flag and report text.
 */
package com.jaltetra.model

data class Conclusion(
    val match: Boolean?,
    val status: Boolean?,
    val report: String?
)
