/*
 * A touch listener that stops the swipe animation on a right swipe and opens the swipe layout on a
 * left swipe.
 */
package com.jaltetra.ui.screens.video_chat

import android.app.Activity
import com.jaltetra.utils.OnSwipeTouchListener

class SwipeRightListener(
    private val viewModel: VideoChatViewModel,
    activity: Activity
) : OnSwipeTouchListener(activity) {

    override fun onSwipeRight() {
        viewModel.stopSwipeAnimation()
    }

    override fun onSwipeLeft() {
        viewModel.openSwipeLayout()
    }

}
