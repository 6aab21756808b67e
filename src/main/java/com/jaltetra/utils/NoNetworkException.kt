package com.jaltetra.utils

import java.io.IOException

/**
 * Thrown by the interceptor when no network is available; its message is the one
 * checkInternetError recognises.
 */
class NoNetworkException : IOException("Make sure you have an active data connection")
