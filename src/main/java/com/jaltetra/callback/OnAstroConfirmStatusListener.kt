/*
 * Declares one no-argument callback, onAstroConfirmed, for listeners waiting on a confirmation.
 */
package com.jaltetra.callback

interface OnAstroConfirmStatusListener {
    fun onAstroConfirmed()
}
