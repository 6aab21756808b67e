/*
 * Runs VideoChatActivity through whole calls between the app's user and an astrologer played by
 * Astro, which is a second Socket.IO client on the StandInServer's socket port with its own WebRTC
 * peer. startCall sets up the session over HTTP and sockets until the server reports it running,
 * connects the app's socket and launches the screen with the session's extras. Astro records every
 * event it hears, so tests can await the user's offer, answer it and send events back. The tests
 * cover negotiation with the timer ending the call, a camera flip seen on both sides, and the
 * countdown dialog when the astrologer drops out. tearDown closes both sockets and the activity
 * before it stops the server.
 */
package com.jaltetra.ui.screens.video_chat

import android.Manifest
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.jaltetra.R
import com.jaltetra.TestBackend
import com.jaltetra.apiclient.SocketManager
import com.jaltetra.app.Application
import com.jaltetra.utils.AudioRecordingManagerNew
import com.jaltetra.model.UserData
import com.jaltetra.stub.server.StandInServer
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.engineio.client.transports.WebSocket
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.webrtc.DataChannel
import org.webrtc.IceCandidate
import org.webrtc.MediaConstraints
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription

/** A user (the app) and an astrologer (a second Socket.IO client with its own simulated device) in a call. */
@RunWith(RobolectricTestRunner::class)
class VideoChatActivityTest {
    private lateinit var server: StandInServer
    /**
     * The signed-in app user, whose id and token are used in requests and intent extras.
     */
    private lateinit var user: UserData
    /**
     * Created in startCall; tearDown checks isInitialized because a test can fail before that
     * point.
     */
    private lateinit var astro: Astro
    /**
     * The id of the session room that startCall creates, shared by the Astro events and the
     * assertions.
     */
    private lateinit var room: String
    /**
     * Kept so tearDown can pause, stop and destroy the screen; it is null when no call was opened.
     */
    private var controller: ActivityController<VideoChatActivity>? = null

    @Before
    fun setUp() {
        server = TestBackend.restart()
        // Sets the server's min_minutes to 1; the first test books exactly one minute.
        server.setSetting("min_minutes", 1)
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Gives the active network Wi-Fi transport and internet capability, so the connectivity
        // checks see a usable network.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, wifi)
        user = TestBackend.signIn("9876500011")
    }

    @After
    fun tearDown() {
        // Disconnects only when startCall created the astrologer, because reading an unset
        // lateinit throws.
        if (::astro.isInitialized) astro.socket.disconnect()
        // The ?. chain skips the lifecycle teardown when no screen was opened.
        controller?.pause()?.stop()?.destroy()
        AudioRecordingManagerNew.cancelVoIPRecording() // a call cut short by a failed check records on otherwise
        // SocketManager is shared by the whole app, so it is closed here before the next test
        // restarts the server.
        SocketManager.disconnect()
        TestBackend.stop()
    }

    @Test
    fun audioCallNegotiatesAndTheTimerEndsItAtZero() {
        // One minute at RATE means the recharge is exactly ₹60.
        val vm = startCall("audio", minutes = 1).mViewModel!!
        // The app sends its offer as a "signal" event whose payload.sdp.type is "offer".
        val offer = astro.await("the user's offer") { it.first == "signal" && it.second.sdpType() == "offer" }
        astro.answer(offer.second)
        TestBackend.waitFor("the answer and a candidate at the user") {
            // Both view-model conditions must hold before the UI checks below.
            vm.remoteAudioTrack != null && vm.initialized
        }
        assertEquals(View.GONE, vm.mBinding.txtNotReadyAudio.visibility)
        val timer = vm.mBinding.timerViewAudio.tvTimer.text.toString()
        // The timer may already have ticked, so anything from 00:01:00 down into 00:00: passes;
        // the message shows the actual text on failure.
        assertTrue(timer, timer.startsWith("00:01:00") || timer.startsWith("00:00:")) // the allowed minute

        // The call has run for 55 of its 60 s on the server; the screen learns it with its next history fetch.
        synchronized(server.store()) { server.store().rooms[room]!!.joinTime -= 55 }
        // Advances the main looper by 61 s of scheduled time, so the screen's timer and history
        // fetch run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        val activity = controller!!.get()
        TestBackend.waitFor("the call to end") { activity.isFinishing }
        // Result code 202 is what the screen sets when the call ends this way.
        assertEquals(202, shadowOf(activity).resultCode)
        val ended = server.room(room)
        assertEquals("ended", ended.get("status").asString)
        assertEquals("user", server.store().rooms[room]!!.endBy)
        // The deduction is 60.0 = RATE ₹60 × 1 minute, the whole booked minute.
        assertEquals(60.0, server.store().rooms[room]!!.deduction, 0.001)
    }

    @Test
    fun aCameraFlipOnOneSideShowsOnTheOther() {
        val vm = startCall("video", minutes = 5).mViewModel!!
        astro.await("the user's offer") { it.first == "signal" && it.second.sdpType() == "offer" }

        // The astrologer reports its camera as the back one (is_front_camera false).
        astro.emit("is_front_camera", JSONObject().put("room", room).put("sender_id", user.user_id).put("type", "camera")
            .put("is_front_camera", false).put("token", astro.token))
        // A false mirror on the remote renderer shows that the user's screen applied the flip;
        // mirrorOf reads it by reflection.
        TestBackend.waitFor("the astrologer's flip at the user") { mirrorOf(vm.remoteView!!) == false }

        // A second of scheduled time passes before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        vm.mBinding.ivSwitchCamera.performClick()
        // The user's flip reaches the astrologer as an is_front_camera_new event.
        val flip = astro.await("the user's flip at the astrologer") { it.first == "is_front_camera_new" }.second
        assertEquals("camera", flip.getString("type"))
        assertFalse(flip.getBoolean("is_front_camera"))
        assertEquals(astro.id, flip.getString("sender_id"))
        // The switch button's selected state records the flip on the user's side.
        assertTrue(vm.mBinding.ivSwitchCamera.isSelected)
    }

    @Test
    fun theOtherSideDroppingOutShowsTheOfflineCountdown() {
        startCall("audio", minutes = 5)
        // Any signal event means both sides have reached the call's negotiation.
        astro.await("both in the call") { it.first == "signal" }

        // With reconnection turned off, the astrologer stays gone after this disconnect.
        astro.socket.disconnect()
        // The screen shows the dialog 500 ms after the news arrives.
        TestBackend.waitFor("the reconnect dialog") {
            // Each poll advances the main looper by 100 ms, so the 500 ms delay passes within the
            // wait.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            ShadowDialog.getLatestDialog()?.isShowing == true
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val text = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.txtInsufficient)
        assertNotNull(text)
        // After the extra 2 s the countdown reads 01:5x; only the prefix is checked, so the exact
        // second does not matter.
        assertTrue(text.text.toString(), text.text.contains("The session will auto-end in ~01:5"))
    }

    // ---------------------------------------------------------------- helpers

    /** Requests a session as the user, accepts and starts it as the astrologer, then opens the call screen as the app does. */
    private fun startCall(type: String, minutes: Int): VideoChatActivity {
        // server.signIn returns the astrologer's record as a JSON string that carries _id and
        // token.
        val a = JSONObject(server.signIn(ASTRO_PHONE, "astrologer", true))
        astro = Astro(a.getString("_id"), a.getString("token"))
        // Credits RATE × minutes, for example 60 × 5 = 300, so the balance covers exactly the
        // booked minutes.
        synchronized(server.store()) { server.store().addTxn(user.user_id, "Recharge", "recharge", RATE * minutes, 0.0, null) }
        // The session request is made as the user, over HTTP with the user's token.
        post("api/v1/start-chat", JSONObject().put("astrologer_id", astro.id).put("request_type", type))
        // Reads the room that the request created, under the store's lock.
        room = synchronized(server.store()) { server.store().activeRoomOf(user.user_id).id }
        TestBackend.waitFor("the astrologer's socket") { astro.socket.connected() }
        // The astrologer accepts the request and then starts the chat; the server's status "2"
        // marks the session as running.
        astro.emit("astro_request_status", JSONObject().put("room", room).put("user_id", user.user_id).put("status", true))
        astro.emit("start_astro_chat", JSONObject().put("room", room))
        TestBackend.waitFor("the running session") { server.room(room)?.get("status")?.asString == "2" }
        // The astrologer joins the call room before the user's screen opens.
        astro.emit("join_call", JSONObject().put("room", room).put("user_id", astro.id).put("token", astro.token))

        // The dashboard that opens the call screen has the app's socket up already.
        Application.getInstance().initSocketConnection()
        TestBackend.waitFor("the app's socket") { SocketManager.isConnected() }
        val s = server.room(room)!!
        // The extras copy the session: join_time arrives as a string and is parsed to a Long,
        // server_time is read as a long, and duration_minutes is passed as a string.
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoChatActivity::class.java)
            .putExtra("room", room).putExtra("user_id", user.user_id).putExtra("astro_id", astro.id)
            .putExtra("user_name", s.get("astro_name").asString).putExtra("action_type", type)
            .putExtra("time", s.get("join_time").asString.toLong()).putExtra("server_time", s.get("server_time").asLong)
            .putExtra("duration_minutes", s.get("duration_minutes").asString).putExtra("fromSession", true)
        // setup() runs the screen to resumed, and the controller is kept for tearDown.
        controller = Robolectric.buildActivity(VideoChatActivity::class.java, intent).setup()
        return controller!!.get()
    }

    private fun post(path: String, body: JSONObject) {
        // The request goes to the server's socket port, authorised by the user's bearer token.
        val c = URL("http://${StandInServer.HOST}:${StandInServer.SOCKET_PORT}/$path").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.setRequestProperty("Authorization", "Bearer ${user.token}")
        // The body is written first; reading responseCode then sends the request and reads the
        // status, and only 200 passes.
        c.outputStream.use { it.write(body.toString().toByteArray()) }
        assertEquals(200, c.responseCode)
    }

    /**
     * Returns null when payload or sdp is missing; optString gives "" for a missing type.
     */
    private fun JSONObject.sdpType() = optJSONObject("payload")?.optJSONObject("sdp")?.optString("type")

    private fun mirrorOf(view: org.webrtc.SurfaceViewRenderer): Boolean =
        org.webrtc.SurfaceViewRenderer::class.java.getDeclaredField("mirror").apply { isAccessible = true }.getBoolean(view)

    /** The astrologer: a socket as the astrologer app opens it, and a simulated device that answers offers. */
    private inner class Astro(val id: String, val token: String) {
        // Written on the socket's threads and read by await on the test thread; a
        // CopyOnWriteArrayList allows both without locking.
        val events = CopyOnWriteArrayList<Pair<String, JSONObject>>()
        val socket: Socket = IO.socket("http://${StandInServer.HOST}:${StandInServer.SOCKET_PORT}", IO.Options().apply {
            // WebSocket only, with no reconnection; the query marks this socket as the astrologer
            // (typeUser=true) and carries its token.
            transports = arrayOf(WebSocket.NAME)
            reconnection = false
            query = "user_id=$id&typeUser=true&token=$token"
        })
        private var peer: PeerConnection? = null

        init {
            // The listeners are registered before connect so that no early event is lost, and each
            // event is stored with its name.
            for (e in listOf("signal", "ready", "created", "joined", "is_front_camera_new", "end_room", "talk_time", "offline_candidate"))
                socket.on(e) { args -> events.add(e to json(args.firstOrNull())) }
            socket.connect()
        }

        // Adds the token to the given object, which changes that object, then sends it as a JSON
        // string.
        fun emit(event: String, data: JSONObject) { socket.emit(event, data.put("token", token).toString()) }

        fun await(what: String, match: (Pair<String, JSONObject>) -> Boolean): Pair<String, JSONObject> {
            TestBackend.waitFor(what) { events.any(match) }
            // Returns the earliest matching event, even when later events also match.
            return events.first(match)
        }

        // Wraps the payload with the room id, in the same shape the app's signal events use.
        fun signal(payload: JSONObject) = emit("signal", JSONObject().put("room", room).put("payload", payload))

        /** Sets the user's offer on this device, sends its answer, then its candidates as they are gathered. */
        fun answer(offer: JSONObject) {
            val factory = PeerConnectionFactory.builder().createPeerConnectionFactory()
            // With an empty ICE server list, only local candidates are gathered.
            val pc = factory.createPeerConnection(PeerConnection.RTCConfiguration(emptyList()), object : PeerConnection.Observer {
                // Each candidate is sent to the user as a "candidate" signal as soon as it is
                // gathered.
                override fun onIceCandidate(c: IceCandidate) = signal(JSONObject().put("type", "candidate")
                    .put("candidate", c.sdp).put("sdpMid", c.sdpMid).put("sdpMLineIndex", c.sdpMLineIndex))
                override fun onSignalingChange(s: PeerConnection.SignalingState) {}
                override fun onIceConnectionChange(s: PeerConnection.IceConnectionState) {}
                override fun onIceConnectionReceivingChange(receiving: Boolean) {}
                override fun onIceGatheringChange(s: PeerConnection.IceGatheringState) {}
                override fun onIceCandidatesRemoved(c: Array<IceCandidate>) {}
                override fun onAddStream(stream: MediaStream) {}
                override fun onRemoveStream(stream: MediaStream) {}
                override fun onDataChannel(channel: DataChannel) {}
                override fun onRenegotiationNeeded() {}
            })!!
            // Stored in peer so the connection stays referenced after answer returns.
            peer = pc
            // The audio track gives the answer media for the user's side to receive.
            pc.addTrack(factory.createAudioTrack("astro_audio", factory.createAudioSource(MediaConstraints())))
            val sdp = offer.getJSONObject("payload").getJSONObject("sdp").getString("sdp")
            // The steps run in order: set the offer, create the answer on success, then set it
            // locally and send it; candidate gathering follows the local description.
            pc.setRemoteDescription(object : Sdp() {
                override fun onSetSuccess() = pc.createAnswer(object : Sdp() {
                    override fun onCreateSuccess(desc: SessionDescription) {
                        pc.setLocalDescription(Sdp(), desc)
                        signal(JSONObject().put("type", "sdp").put("sdp", JSONObject().put("type", "answer").put("sdp", desc.description)))
                    }
                }, MediaConstraints())
            }, SessionDescription(SessionDescription.Type.OFFER, sdp))
        }
    }

    /**
     * A no-op observer base; failures are dropped, so a failed step shows up only as a wait that
     * times out.
     */
    private open class Sdp : SdpObserver {
        override fun onCreateSuccess(desc: SessionDescription) {}
        override fun onSetSuccess() {}
        override fun onCreateFailure(error: String) {}
        override fun onSetFailure(error: String) {}
    }

    /**
     * Turns socket event arguments into one JSONObject: an object is kept, an array gives its
     * first object, a string is parsed, and anything else, including nothing, gives an empty
     * object.
     */
    private fun json(a: Any?): JSONObject = when (a) {
        is JSONObject -> a
        is JSONArray -> a.optJSONObject(0) ?: JSONObject()
        is String -> JSONObject(a)
        else -> JSONObject()
    }

    companion object {
        /** Pandit Raghav: audio and video on, ₹60 a minute for calls, no call offers. */
        const val ASTRO_PHONE = "9000000003"
        /**
         * ₹60 a minute, used both for the recharge and for the expected deduction.
         */
        const val RATE = 60.0
    }
}
