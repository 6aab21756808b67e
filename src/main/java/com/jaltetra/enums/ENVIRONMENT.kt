/*
 * Lists four deployment environments, in ordinal order from LOCAL through LIVE.
 */
package com.jaltetra.enums

enum class ENVIRONMENT {
    LOCAL,
    DEVELOPMENT,
    TESTING,
    LIVE
}
