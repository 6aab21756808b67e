package com.jaltetra.model

/**
 * One row of the kundli report lists.
 */
data class ReportItemUiModel(
    val id: String,
    val title: String,
    val content: String
)
