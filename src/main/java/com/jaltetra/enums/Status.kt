/*
 * Three states, SUCCESS, ERROR and LOADING, for tracking a result's progress.
 */
package com.jaltetra.enums

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
