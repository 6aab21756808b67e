/*
 * Passes every touch event to a GestureDetector and turns qualifying flings into onSwipeLeft or
 * onSwipeRight, which subclasses override. Other gestures are not consumed.
 */
package com.jaltetra.utils

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * Touch listener that reports horizontal flings as onSwipeLeft / onSwipeRight.
 */
open class OnSwipeTouchListener(context: Context) : View.OnTouchListener {

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Returning true for onDown keeps the detector receiving the gesture, so that it can
        // report a fling.
        override fun onDown(e: MotionEvent) = true

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            val dx = e2.x - (e1?.x ?: return false)
            val dy = e2.y - e1.y
            // A fling counts only if it is mostly horizontal, covers at least 100 px and moves at
            // least 100 px/s. For example, dx = -150, dy = 40 and velocityX = -800 calls
            // onSwipeLeft.
            if (abs(dx) <= abs(dy) || abs(dx) < SWIPE_THRESHOLD || abs(velocityX) < SWIPE_VELOCITY_THRESHOLD) return false
            if (dx > 0) onSwipeRight() else onSwipeLeft()
            return true
        }
    })

    override fun onTouch(view: View, event: MotionEvent): Boolean = gestureDetector.onTouchEvent(event)

    open fun onSwipeLeft() {}

    open fun onSwipeRight() {}

    companion object {
        private const val SWIPE_THRESHOLD = 100
        private const val SWIPE_VELOCITY_THRESHOLD = 100
    }
}
