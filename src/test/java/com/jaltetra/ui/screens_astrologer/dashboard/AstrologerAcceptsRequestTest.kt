package com.jaltetra.ui.screens_astrologer.dashboard

import android.Manifest
import android.view.View
import com.jaltetra.R
import com.jaltetra.TestBackend
import com.jaltetra.apiclient.Api
import com.jaltetra.apiclient.SocketManager
import com.jaltetra.stub.server.StandInServer
import com.jaltetra.ui.screens_astrologer.ChatRequestDialogFragments
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.engineio.client.transports.WebSocket
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock

/** A3: the astrologer's app gets a user's chat request and accepts it; the user's socket is the peer. */
@RunWith(RobolectricTestRunner::class)
class AstrologerAcceptsRequestTest {
    private var peer: Socket? = null

    @After
    fun tearDown() {
        peer?.close()
        SocketManager.disconnect()
        TestBackend.stop()
    }

    @Test
    fun theAstrologerAcceptsAndTheUserIsConfirmed() {
        val server = TestBackend.restart()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val astroId = TestBackend.signIn("9000000001", type = "astrologer").user_id!!
        val dash = Robolectric.buildActivity(DashboardAstroActivity::class.java).setup().get()
        TestBackend.waitFor("the astrologer's socket") { SocketManager.isConnected() }

        val user = JSONObject(server.signIn("9876500002", "user", true))
        val userId = user.getString("_id")
        server.credit(userId, 500.0)
        val confirmed = CopyOnWriteArrayList<JSONObject>()
        peer = IO.socket(Api.SOCKET_URL, IO.Options().apply {
            query = "user_id=$userId&token=${user.getString("token")}"
            transports = arrayOf(WebSocket.NAME)
            forceNew = true
        }).apply { on("astro_confirm_status") { confirmed.add(JSONObject(it[0].toString())) }; connect() }
        TestBackend.waitFor("the user's socket") { peer!!.connected() }

        val http = URL("http://127.0.0.1:${StandInServer.REST_PORT}/api/v1/start-chat").openConnection() as HttpURLConnection
        http.requestMethod = "POST"
        http.doOutput = true
        http.setRequestProperty("Authorization", "Bearer ${user.getString("token")}")
        http.setRequestProperty("Content-Type", "application/json")
        http.outputStream.use { it.write(JSONObject().put("astrologer_id", astroId).put("request_type", "chat").toString().toByteArray()) }
        assertEquals(200, http.responseCode)
        val room = synchronized(server.store()) { server.store().activeRoomOf(userId).id }

        var popup: ChatRequestDialogFragments? = null
        TestBackend.waitFor("the request popup") { // shown 600 ms after the event
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            popup = dash.supportFragmentManager.findFragmentByTag("ChatRequestDialog") as? ChatRequestDialogFragments
            popup?.view != null
        }
        ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1))
        popup!!.requireView().findViewById<View>(R.id.buttonStartChat).performClick()

        TestBackend.waitFor("the user's confirmation") { confirmed.any { it.optString("room") == room } }
        assertEquals("true", confirmed.first().getString("status"))
        assertEquals("1", server.room(room)!!.get("status").asString)
    }
}
