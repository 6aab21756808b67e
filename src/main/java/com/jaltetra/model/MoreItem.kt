/*
 * Holds one item's name, id, optional label and three flags that default to false.
 */
package com.jaltetra.model

data class MoreItem(
    val name: String,
    val id: Int,
    val label: String? = null,
    val isNew: Boolean = false,
    val addMoney: Boolean = false,
    val invite: Boolean = false
)
