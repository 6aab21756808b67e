/*
 * Ties three named errors to the HTTP status codes 400, 401 and 408.
 */
package com.jaltetra.enums

enum class ServerError(var errorCode: Int) {
    BAD_REQUEST(400),
    UNAUTHORISED(401),
    SESSION_OUT(408)
}
