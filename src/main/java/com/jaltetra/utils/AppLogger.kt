/*
 * Forwards debug, error, info and warning calls, each with or without a throwable, straight to
 * Timber. init plants Timber's debug tree only when no tree is planted yet, and Timber emits
 * nothing until some tree is planted.
 */
package com.jaltetra.utils

import timber.log.Timber

object AppLogger {
    fun d(s: String, vararg objects: Any?) {
        // The spread operator passes the varargs on as Timber's own format arguments, not as a
        // single array argument.
        Timber.d(s, *objects)
    }

    fun d(throwable: Throwable, s: String, vararg objects: Any?) {
        Timber.d(throwable, s, *objects)
    }

    fun e(s: String, vararg objects: Any?) {
        Timber.e(s, *objects)
    }

    fun e(throwable: Throwable, s: String, vararg objects: Any?) {
        Timber.e(throwable, s, *objects)
    }

    fun i(s: String, vararg objects: Any?) {
        Timber.i(s, *objects)
    }

    fun i(throwable: Throwable, s: String, vararg objects: Any?) {
        Timber.i(throwable, s, *objects)
    }

    fun w(s: String, vararg objects: Any?) {
        Timber.w(s, *objects)
    }

    fun w(throwable: Throwable, s: String, vararg objects: Any?) {
        Timber.w(throwable, s, *objects)
    }

    /**
     * Plants the debug tree once, however often the application is created.
     */
    fun init() {
        if (Timber.treeCount == 0) Timber.plant(Timber.DebugTree())
    }
}
