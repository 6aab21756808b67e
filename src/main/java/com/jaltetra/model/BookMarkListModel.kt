package com.jaltetra.model

/**
 * The user's bookmarks, one list per kind.
 */
data class BookMarkListModel(
    val astrologer: List<AstrologerBookmark>? = null,
    val remedy: List<AstrologerBookmark>? = null,
    val meditation: List<AstrologerBookmark>? = null
)
