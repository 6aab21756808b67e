/*
 * Declares the callback that reports a bookmark change's outcome and resulting state.
 */
package com.jaltetra.ui.interfaces

interface OnBookmarkClickListener {

    fun onBookmarkUpdated(success: Boolean, isBookmarked: Boolean)

}
