package com.jaltetra.callback

import android.view.MotionEvent

/**
 * Desc: To pass the touch event to the parent chat screen fragment to scroll the list view with dynamic size.
 */
interface ScrollEventCallback {
    /**
     * event may be null, so implementers must tolerate a missing touch.
     */
    fun dispatchTouchEvent(event: MotionEvent?)
}
