package com.jaltetra.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CircularCarouselLayoutManager(context: Context): LinearLayoutManager(context,
    HORIZONTAL,
    false
){
    //Specifies that the selected item should be at the center
    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        val targetView = recyclerView.width
        // Half the free width, using the first attached child's width: 1080 px wide, 300 px child
        // gives offset 390. With no attached child yet, the item starts at the middle.
        val offset = (targetView - (recyclerView.getChildAt(0)?.width ?: 0)) / 2

        // This line ensures the item will be centered
        scrollToPositionWithOffset(position, offset)
    }
}
