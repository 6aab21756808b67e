package com.jaltetra.ui.screens.video_chat

import androidx.lifecycle.Observer

/**
 * [observe] ke saath lambda pass karne ke liye
 */
class FunctionObserver<T>(
    private val function: (T) -> Unit
) : Observer<T> {

    override fun onChanged(t: T) {
        function(t)
    }

    // Two observers wrapping the same function are equal
    override fun equals(other: Any?): Boolean {
        return other is FunctionObserver<*> && function == other.function
    }

    /**
     * The hash follows the wrapped function, so it agrees with equals in hash-based collections.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }

}
