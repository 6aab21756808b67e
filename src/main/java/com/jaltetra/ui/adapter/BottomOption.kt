/*
 * Pairs an icon resource id with a title for one DailyOptionAdapter row.
 */
package com.jaltetra.ui.adapter

data class BottomOption(
    val icon: Int,
    val title: String
)
