/*
 * Chooses the server hosts for the current environment and holds the host sets and payload key
 * that the network layer shares.
 */
package com.jaltetra.apiclient

import com.jaltetra.enums.ENVIRONMENT

/**
 * Server settings. environment picks the hosts; LOCAL is the stand-in backend on this machine,
 * which serves the main REST API on 8090 and Socket.IO plus the live-socket REST paths on 8091.
 * BASE_URL ends in a slash (ApiService paths have none); SOCKET_URL has no trailing slash.
 */
object Api {

    /**
     * BASE_URL and SOCKET_URL are getters and read this on every access. RetrofitFactory, though,
     * reads BASE_URL once, when each client is first built. So a change made after that only
     * reaches its per-request localHosts rewrite.
     */
    var environment: ENVIRONMENT = ENVIRONMENT.LOCAL

    val BASE_URL: String
        get() = when (environment) {
            ENVIRONMENT.LOCAL -> "http://127.0.0.1:8090/"
            // DEVELOPMENT and TESTING always share one host pair, here and in SOCKET_URL.
            ENVIRONMENT.DEVELOPMENT, ENVIRONMENT.TESTING -> "https://link.service.example/"
            ENVIRONMENT.LIVE -> "https://app.example/"
        }

    val SOCKET_URL: String
        get() = when (environment) {
            ENVIRONMENT.LOCAL -> "http://127.0.0.1:8091"
            ENVIRONMENT.DEVELOPMENT, ENVIRONMENT.TESTING -> "https://socket.service.example"
            ENVIRONMENT.LIVE -> "https://livesocket.sample-app.example"
        }

    /**
     * Fixed https hosts the code calls by full URL. Under LOCAL, RetrofitFactory sends the socket
     * hosts to SOCKET_URL and the others to BASE_URL, keeping the path.
     */
    val SOCKET_HOSTS = setOf("livesocket.sample-app.example", "livesocket.example", "socket.service.example")
    /**
     * A host in neither set is never rewritten, whatever the environment.
     */
    val REST_HOSTS = setOf("link.service.example", "json.astrologyapi.com", "onelink.sample-app.example")

    /**
     * AES-256 key (its 32 UTF-8 bytes) of the request/response payload encryption, shared with
     * the server.
     */
    const val ENCRYPTION_KEY = "jaltetra-local-stand-in-key-0001"
}
