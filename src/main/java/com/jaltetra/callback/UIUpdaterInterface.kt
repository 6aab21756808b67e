package com.jaltetra.callback

/**
 * Desc: For comunicating with activity for UI Updation
 */
interface UIUpdaterInterface {
    /**
     * message may be null even when a topic is given.
     */
    fun update(topic: String, message: String?)
    fun updateStatusViewWith(status: String)
    fun resetUIWithConnection(status: Boolean)
}
