/*
 * A touch listener that opens the view model's swipe layout when the user swipes left.
 */
package com.jaltetra.ui.screens.video_chat

import android.app.Activity
import com.jaltetra.utils.OnSwipeTouchListener

class SwipeLeftListener(
    private val viewModel: VideoChatViewModel,
    activity: Activity
) : OnSwipeTouchListener(activity) {

    override fun onSwipeLeft() {
        viewModel.openSwipeLayout()
    }

}
