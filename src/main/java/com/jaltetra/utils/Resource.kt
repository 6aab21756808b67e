/*
 * Carries a call's outcome, and its factory methods fix which fields are set: success has no
 * message, error always has one, and loading may carry earlier data. Because of out T, a Resource
 * of a subtype can be used where a Resource of its supertype is expected.
 */
package com.jaltetra.utils

import com.jaltetra.enums.Status

/**
 * The state of one call as the screens observe it: LOADING, then SUCCESS with the data or ERROR
 * with the message (an error may still carry data).
 */
data class Resource<out T>(val status: Status, val data: T?, val message: String?) {
    companion object {
        fun <T> success(data: T): Resource<T> = Resource(Status.SUCCESS, data, null)
        fun <T> error(message: String, data: T? = null): Resource<T> = Resource(Status.ERROR, data, message)
        fun <T> loading(data: T? = null): Resource<T> = Resource(Status.LOADING, data, null)
    }
}
