/*
 * Helpers shared by the Robolectric tests: searches over view trees, and a TestBackend object that
 * owns the one running StandInServer and drives both it and the app the way a real account would.
 * restart() must come first, because signIn, billedSession and userRequestsChat dereference the
 * server it stores with !!, and stop() belongs in teardown. Setup either writes straight into the
 * server's store under a lock on that store, or goes through its REST and socket ports as the app
 * does. Every wait goes through waitFor, so the main looper keeps delivering the app's callbacks
 * while the condition is polled.
 */
package com.jaltetra

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.jaltetra.apiclient.Api
import com.jaltetra.apiclient.DashboardRefresher
import com.jaltetra.apiclient.SocketManager
import com.jaltetra.local.AppPreferencesHelper
import com.jaltetra.model.UserData
import com.jaltetra.stub.server.Room
import com.jaltetra.stub.server.StandInServer
import com.jaltetra.ui.screens.splash.SplashActivity
import com.jaltetra.ui.screens_astrologer.dashboard.DashboardAstroActivity
import com.jaltetra.utils.AudioRecordingManagerNew
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.engineio.client.transports.WebSocket
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** The texts of a view and of every view inside it. */
fun texts(v: View): List<String> = when (v) {
    is TextView -> listOf(v.text.toString())
    is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    else -> emptyList()
}

/** The view [v], or the first one inside it, that shows exactly [text]. */
fun withText(v: View, text: String): View? = when {
    // The whole text must match, so a view whose text only contains [text] does not count.
    v is TextView && v.text.toString() == text -> v
    // The search is depth-first in child order, and the parent is checked before its children, so
    // an earlier child's match wins over anything later.
    v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { withText(v.getChildAt(it), text) }
    else -> null
}

/** The stand-in backend for a test class, and a wait that keeps the main looper running. */
object TestBackend {
    /**
     * Null before restart() and after stop(); helpers that dereference it with !! fail at once
     * when no backend is running.
     */
    private var server: StandInServer? = null

    /**
     * A fresh backend (new in-memory state) on the ports the app's LOCAL setting points at, and no
     * stored account (the preferences singleton outlives each test's Application).
     */
    fun restart(): StandInServer {
        // The previous server is stopped first so the ports it held are free for the new one,
        // which opens on the same fixed ports.
        server?.stop()
        AppPreferencesHelper.getInstance().clearAllPreferences()
        // An earlier test's dashboard stays registered in the app's singletons; a new process has none.
        SocketManager.setOnDashboardUpdate(null)
        DashboardRefresher.registerDashboardRefresh {}
        // A call recorder left running by an earlier test stops; the microphone delivers silence in
        // real time (48 kHz, 16-bit mono: 96 bytes a ms) as a device's does, since Robolectric's
        // default one returns at once and a recorder's loop would fill the disk.
        AudioRecordingManagerNew.cancelVoIPRecording()
        // Each read reports all [size] bytes as read after a pause that matches real-time capture.
        // Worked example: a 4800-byte read sleeps 4800 / 96 + 1 = 51 ms. The +1 makes even a read
        // smaller than 96 bytes pause.
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(data: ByteArray, offset: Int, size: Int, blocking: Boolean) =
                size.also { Thread.sleep(size / 96L + 1) }
        })
        // The new server is kept for stop() and the other helpers, and also returned so a test can
        // reach its store directly.
        return StandInServer.start().also { server = it }
    }

    fun stop() {
        server?.stop()
        server = null
    }

    /**
     * Stores a signed-in account as the login screen does after verify-otp (user_type "user" or
     * "astrologer"), so the app starts as that account.
     */
    fun signIn(phone: String, type: String = "user", profileComplete: Boolean = true): UserData {
        // The server returns the signed-in account as JSON; user_id is filled from get_id()
        // because the tests read the id through user_id.
        val user = Gson().fromJson(server!!.signIn(phone, type, profileComplete), UserData::class.java)
        user.user_id = user.get_id()
        val pref = AppPreferencesHelper.getInstance()
        pref.userdata = user
        // Only local preferences are written here; the account itself already exists on the server
        // through server.signIn above.
        pref.loginOrSignup = true
        return user
    }

    /** Answers the gallery pick that [screen] started with a 40×60 photo, then the crop it asks for, as the picker and uCrop do. */
    fun answerPhotoPick(screen: Activity) {
        // The photo is a real PNG file in the screen's cache directory, so the file Uri handed
        // back points at decodable data.
        val photo = File(screen.cacheDir, "photo.png")
        photo.outputStream().use { Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Order matters: the crop request is only read after the pick has been answered, because
        // the screen starts the crop in response to the picked Uri.
        val pick = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        val crop = shadowOf(screen).nextStartedActivityForResult
        // The crop is answered with its own request intent as the result data, so whatever output
        // the screen put in that request comes back to it.
        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, crop.intent)
    }

    /** Runs the main looper until [done] holds; network calls and coroutines finish on their own threads. */
    fun waitFor(what: String, timeoutMs: Long = 15_000, done: () -> Boolean) {
        // The deadline uses wall-clock time because the awaited work runs on real threads, not on
        // Robolectric's scheduler.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // Idling runs every task already posted to the main looper, including callbacks posted
            // from network threads, before the condition is tested.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // The check comes after done(), so a condition that becomes true on the last pass
            // still succeeds; a timeout throws IllegalStateException naming [what].
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // The short sleep gives background threads time between passes instead of spinning.
            Thread.sleep(20)
        }
    }

    /**
     * The astrologer [phone] starts the app (Splash → DashboardAstroActivity) and taps the home
     * tile named [name]; returns the intent the tile started.
     */
    fun openAstrologerTile(phone: String, name: String): Intent {
        signIn(phone, "astrologer")
        // Robolectric only records the activity the splash starts; the next line waits for that
        // record and then builds the dashboard from it.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitFor("the dashboard") { shadowOf(splash).peekNextStartedActivity() != null }
        // The dashboard is built from the exact intent the splash started, so it receives the
        // splash's extras.
        val dash = Robolectric.buildActivity(DashboardAstroActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        val grid = dash.findViewById<RecyclerView>(R.id.recViewContainer)
        // Both the visible parent and at least one laid-out tile are required; otherwise first{}
        // below would throw NoSuchElementException.
        waitFor("home-screen") { dash.findViewById<View>(R.id.parent).visibility == View.VISIBLE && grid.childCount > 0 }
        (0 until grid.childCount).map { grid.getChildAt(it) }.first { name in texts(it) }.performClick()
        // nextStartedActivity removes the recorded intent, so a second call would not return it
        // again.
        return shadowOf(dash).nextStartedActivity
    }

    /**
     * A new user [userPhone] (named [userName]) with ₹500 has been in a [type] session at ₹[rate]/min
     * with the astrologer [astroPhone] for 90 s (two started minutes) and ends it, which bills it.
     */
    fun billedSession(userPhone: String, astroPhone: String, type: String, rate: Double, userName: String = "") {
        val server = server!!
        val user = JsonParser.parseString(server.signIn(userPhone, "user", true)).asJsonObject
        val store = server.store()
        // Every change happens under the store's lock, so the server's own threads never see a
        // half-built room.
        synchronized(store) {
            // Credits ₹500 as a recharge transaction; this is the balance the session is billed
            // against when it ends.
            store.addTxn(user["_id"].asString, "Recharge", "recharge", 500.0, 0.0, null)
            val room = Room(store.newId(), user["_id"].asString, server.userIdFor(astroPhone)!!, type)
            room.status = Room.RUNNING
            room.rate = rate
            room.userName = userName
            // Dividing milliseconds by 1000 gives epoch seconds; subtracting 90 back-dates the
            // join, so the end call sees a 90 s session.
            room.joinTime = System.currentTimeMillis() / 1000 - 90
            room.durationMinutes = 20.0
            store.rooms[room.id] = room
        }
        // The end goes through the REST end-chat call with the user's token, so billing runs
        // inside the server as it does for a real session.
        endSession(user["token"].asString)
    }

    /**
     * A user [phone] with ₹500, on a socket of its own whose astro_confirm_status events go to
     * [answers], requests a chat with the astrologer [astroId] as the app's start-chat does; returns
     * that socket and the request's room.
     */
    fun userRequestsChat(phone: String, astroId: String, answers: MutableList<JSONObject>): Pair<Socket, String> {
        val server = server!!
        val user = JSONObject(server.signIn(phone, "user", true))
        val userId = user.getString("_id")
        // The balance is credited before the request is made; check() below fails the test unless
        // start-chat answers 200.
        server.credit(userId, 500.0)
        // forceNew opens a separate connection instead of sharing one with the app's socket, and
        // the query carries the id and token the server uses to identify this user.
        val socket = IO.socket(Api.SOCKET_URL, IO.Options().apply {
            query = "user_id=$userId&token=${user.getString("token")}"
            transports = arrayOf(WebSocket.NAME)
            forceNew = true
        }).apply { on("astro_confirm_status") { answers.add(JSONObject(it[0].toString())) }; connect() }
        // The request waits for the connection, so the astrologer's later answer has an open
        // socket to arrive on.
        waitFor("the user's socket") { socket.connected() }
        val http = URL("http://127.0.0.1:${StandInServer.REST_PORT}/api/v1/start-chat").openConnection() as HttpURLConnection
        http.requestMethod = "POST"
        http.doOutput = true
        http.setRequestProperty("Authorization", "Bearer ${user.getString("token")}")
        http.setRequestProperty("Content-Type", "application/json")
        http.outputStream.use { it.write(JSONObject().put("astrologer_id", astroId).put("request_type", "chat").toString().toByteArray()) }
        // Reading responseCode sends the request; any code other than 200 fails with that code in
        // the message.
        check(http.responseCode == 200) { "start-chat answered ${http.responseCode}" }
        // The room id is read from the store under its lock, because the server's threads also
        // write to the store.
        return socket to synchronized(server.store()) { server.store().activeRoomOf(userId).id }
    }

    /** The account with [token] ends its running session, as the app's end-chat call does. */
    fun endSession(token: String) {
        // No method is set, so this is a GET; the request is only sent when responseCode is read
        // below.
        val c = URL("http://127.0.0.1:${StandInServer.REST_PORT}/api/v1/end-chat/type").openConnection() as HttpURLConnection
        c.setRequestProperty("authorization", "Bearer $token")
        check(c.responseCode == 200) { "end-chat answered ${c.responseCode}" }
    }
}
