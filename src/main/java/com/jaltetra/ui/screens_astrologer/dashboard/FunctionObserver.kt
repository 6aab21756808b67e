/*
 * Wraps a lambda as a LiveData observer whose equality follows the lambda, so the same function
 * matches for removeObserver.
 */
package com.jaltetra.ui.screens_astrologer.dashboard

import androidx.lifecycle.Observer

internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean =
        other is FunctionObserver && function == other.function

    override fun hashCode(): Int = function.hashCode()
}
