package com.jaltetra

import android.os.Looper
import com.jaltetra.stub.server.StandInServer
import org.robolectric.Shadows.shadowOf

/** The stand-in backend for a test class, and a wait that keeps the main looper running. */
object TestBackend {
    private var server: StandInServer? = null

    /** A fresh backend (new in-memory state) on the ports the app's LOCAL setting points at. */
    fun restart(): StandInServer {
        server?.stop()
        return StandInServer.start().also { server = it }
    }

    fun stop() {
        server?.stop()
        server = null
    }

    /** Runs the main looper until [done] holds; network calls and coroutines finish on their own threads. */
    fun waitFor(what: String, timeoutMs: Long = 15_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }
}
