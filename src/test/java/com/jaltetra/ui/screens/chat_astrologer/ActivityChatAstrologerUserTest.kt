/*
 * Tests a running chat under Robolectric, with the app playing the user or the astrologer and the
 * other side on its own Socket.IO client whose new_message events land in peerEvents. setUp
 * restarts the server and fakes a Wi-Fi network with internet. inChat signs both sides in, credits
 * the user, starts the session on the server and builds the chat screen from the intent the
 * dashboard launched. Tests cover messages both ways, including ones sent while disconnected, the
 * timer ending the chat and the rating after it, the history with its filters, and an image
 * upload.
 */
package com.jaltetra.ui.screens.chat_astrologer

import android.Manifest
import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import com.jaltetra.ui.screens.FeedbackBottomSheet
import com.jaltetra.ui.screens.call_chat_history.CallChatHistoryActivity
import com.jaltetra.ui.screens_astrologer.chat_astrologer.ActivityChatAstrologer
import com.jaltetra.ui.screens_astrologer.dashboard.DashboardAstroActivity
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.android.controller.ActivityController
import android.view.View
import org.robolectric.shadows.ShadowSystemClock
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jaltetra.R
import com.jaltetra.TestBackend
import com.jaltetra.apiclient.Api
import com.jaltetra.apiclient.SocketManager
import com.jaltetra.app.Application
import com.jaltetra.stub.server.StandInServer
import com.jaltetra.ui.screens.dashboard.DashboardActivity
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.engineio.client.transports.WebSocket
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.util.concurrent.TimeUnit

/** A running chat session between the app's user and an astrologer on a second socket. */
@RunWith(RobolectricTestRunner::class)
class ActivityChatAstrologerUserTest {
    /**
     * Assigned anew by TestBackend.restart before each test.
     */
    private lateinit var server: StandInServer
    private var peer: Socket? = null
    private val peerEvents = CopyOnWriteArrayList<Pair<String, JSONObject>>()

    @Before
    fun setUp() {
        server = TestBackend.restart()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // A network with internet, which the chat screens watch before they send.
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // Built with Wi-Fi transport and internet capability, then attached to the active network.
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, wifi)
    }

    @After
    fun tearDown() {
        // The peer closes first, then the app's socket, then the backend stops.
        peer?.close()
        SocketManager.disconnect()
        TestBackend.stop()
    }

    /** The other side on its own socket, signed in as [phone]; returns its id. */
    private fun peerOnline(phone: String, type: String): String {
        val a = JSONObject(server.signIn(phone, type, true))
        val opts = IO.Options().apply {
            // typeUser is true only when the peer signs in as an astrologer.
            query = "user_id=${a.getString("_id")}&typeUser=${type == "astrologer"}&token=${a.getString("token")}"
            transports = arrayOf(WebSocket.NAME)
            forceNew = true
        }
        peer = IO.socket(Api.SOCKET_URL, opts).apply {
            // Only new_message is recorded, with its first argument re-parsed as a JSON object.
            on("new_message") { args -> peerEvents.add("new_message" to JSONObject(args[0].toString())) }
            connect()
        }
        TestBackend.waitFor("the peer's socket") { peer!!.connected() }
        return a.getString("_id")
    }

    /**
     * Set by inChat and read by peerSays, endedChat and the tests that check the server's room.
     */
    private var astroId = ""
    private var room = ""

    /**
     * The signed-in side on its dashboard, the other on its socket; the astrologer accepts and the session
     * starts (the user has [balance] at 25/min), which opens the chat screen as the app does.
     */
    private fun inChat(asAstrologer: Boolean = false, balance: Double = 50.0): Pair<ActivityController<out Activity>, ActivityController<out Activity>> {
        val userId: String
        val host = if (asAstrologer) {
            userId = peerOnline(USER, "user")
            // With asAstrologer true the roles swap: the peer signs in as the user and the app
            // signs in as the astrologer.
            astroId = TestBackend.signIn(ASTRO, "astrologer").user_id!!
            Robolectric.buildActivity(DashboardAstroActivity::class.java).setup()
        } else {
            userId = TestBackend.signIn(USER).user_id!!
            astroId = peerOnline(ASTRO, "astrologer")
            Robolectric.buildActivity(DashboardActivity::class.java).setup()
        }
        server.credit(userId, balance)
        Application.getInstance().initSocketConnection()
        TestBackend.waitFor("the app's socket") { SocketManager.isConnected() }
        // Starting the session on the server is what makes the dashboard launch the chat screen
        // for a result.
        room = server.startSession(userId, astroId, "chat")
        TestBackend.waitFor("the chat screen to open") { shadowOf(host.get()).peekNextStartedActivityForResult() != null }
        val intent = shadowOf(host.get()).nextStartedActivityForResult.intent
        // The dashboard is paused and stopped, as it would be behind the chat.
        host.pause().stop()
        val screen = if (asAstrologer) ActivityChatAstrologer::class.java else ActivityChatAstrologerUser::class.java
        // Checks that the side the app plays opened its own chat screen.
        assertEquals(screen.name, intent.component?.className)
        return host to Robolectric.buildActivity(screen, intent).setup()
    }

    /** What the other side sends, through its socket. */
    private fun peerSays(text: String) = peer!!.emit("message", JSONObject().put("room", room).put("msg", text))

    /** An ended chat with two messages, as the user's history shows it. */
    private fun endedChat() {
        val (host, chat) = inChat()
        send(chat.get(), "Will I get the job?")
        TestBackend.waitFor("the message at the astrologer") { peerEvents.any { it.first == "new_message" } }
        peerSays("Yes, in spring.")
        // waitMoving is used because a history reply can drop the newest message until the next
        // refresh.
        waitMoving("both messages") { shown(chat.get()).size == 2 }
        // end_by 1 comes from the astrologer's socket and ends the session.
        peer!!.emit("end_chat", JSONObject().put("room", room).put("end_by", 1))
        TestBackend.waitFor("the end of the session") { chat.get().isFinishing }
        chat.pause().stop().destroy()
        host.destroy()
    }

    /**
     * Gathers the visible, non-empty texts of a view tree depth-first.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else if (v is TextView && v.visibility == View.VISIBLE && v.text.isNotEmpty()) listOf(v.text.toString()) else emptyList()

    /** The chat list, laid out. */
    private fun rows(a: Activity): RecyclerView = a.findViewById<RecyclerView>(R.id.recyclerViewChat).apply {
        measure(0, 0)
        // Laid out at 1080 by 4000 so every row of a short chat is created.
        layout(0, 0, 1080, 4000)
    }

    /** The message texts of the chat rows the screen shows. */
    private fun shown(a: Activity): List<String> {
        val rows = rows(a)
        return (0 until rows.childCount).map { rows.getChildAt(it) }
            .flatMap { listOfNotNull(it.findViewById<TextView>(R.id.textMessage), it.findViewById(R.id.textMessageReceived)) }
            .filter { it.visibility == View.VISIBLE && it.text.isNotEmpty() }.map { it.text.toString() }
    }

    /**
     * Waits with the screen's clock moving: a history reply in flight can replace the list without the
     * newest message, which the screen's next history refresh (every 10 s) puts back.
     */
    private fun waitMoving(what: String, done: () -> Boolean) =
        TestBackend.waitFor(what) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); done() }

    private fun send(a: Activity, text: String) {
        a.findViewById<EditText>(R.id.editMessage).setText(text)
        a.findViewById<View>(R.id.btnSend).performClick()
    }

    @Test
    fun theUsersMessageReachesTheAstrologerWhoseAnswerShowsOnTheUsersScreen() {
        val chat = inChat().second.get()
        send(chat, "Will I get the job?")
        TestBackend.waitFor("the message at the astrologer") { peerEvents.any { it.first == "new_message" } }
        assertEquals("Will I get the job?", peerEvents.first { it.first == "new_message" }.second.getString("msg"))

        peerSays("Yes, in spring.")
        waitMoving("both messages on the user's screen") { shown(chat) == listOf("Will I get the job?", "Yes, in spring.") }

        SocketManager.disconnect(false) // the connection drops: what the socket is given meanwhile goes out once it is back
        // Sent while disconnected; the wait below needs both to arrive after the reconnect.
        SocketManager.sendMessage("Abroad?", room, "")
        SocketManager.sendMessage("Which month?", room, "")
        TestBackend.waitFor("both at the astrologer") { peerEvents.count { it.first == "new_message" } == 3 }
        // drop(1) skips the first message; the two queued ones must arrive in the order they were
        // sent.
        assertEquals(listOf("Abroad?", "Which month?"), peerEvents.filter { it.first == "new_message" }.drop(1).map { it.second.getString("msg") })
    }

    @Test
    fun theAstrologersScreenShowsTheUsersMessageAndSendsTheAnswer() {
        val chat = inChat(asAstrologer = true).second.get()
        peerSays("Will I get the job?")
        TestBackend.waitFor("the user's message on the astrologer's screen") { shown(chat).contains("Will I get the job?") }

        send(chat, "Yes, in spring.")
        TestBackend.waitFor("the answer at the user") { peerEvents.any { it.first == "new_message" } }
        assertEquals("Yes, in spring.", peerEvents.first { it.first == "new_message" }.second.getString("msg"))
        waitMoving("both messages on the astrologer's screen") { shown(chat) == listOf("Will I get the job?", "Yes, in spring.") }
    }

    @Test
    fun theTimerReachingZeroEndsTheChatAndTheRatingShowsOnTheAstrologersReviews() {
        val (host, chatCtl) = inChat(balance = 50.0)
        val chat = chatCtl.get()
        // 110 of the 120 s have passed on the server, which the screen's history refreshes also learn.
        synchronized(server.store()) { server.store().rooms[room]!!.joinTime -= 110 }
        // The user has 50 at 25 per minute, which is 2 minutes or 120 s, so idling 121 s runs past
        // the allowance.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121))
        TestBackend.waitFor("the chat to end") { chat.isFinishing && server.room(room)!!.get("status").asString == "ended" }
        // The finished chat screen sets result code 202, which the dashboard receives below.
        assertEquals(202, shadowOf(chat).resultCode)
        assertEquals("user", synchronized(server.store()) { server.store().rooms[room]!!.endBy })

        // Back on the dashboard, which receives the chat's result.
        chatCtl.pause()
        // Robolectric does not route the result, so it is handed to the dashboard by hand.
        shadowOf(host.get()).receiveResult(chat.intent, shadowOf(chat).resultCode, shadowOf(chat).resultIntent)
        host.restart().resume()
        chatCtl.stop().destroy()
        var sheet: FeedbackBottomSheet? = null
        TestBackend.waitFor("the rating sheet") {
            sheet = (host.get() as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<FeedbackBottomSheet>().firstOrNull()
            sheet?.view != null
        }
        sheet!!.requireView().findViewById<SimpleRatingBar>(R.id.ratingBar).rating = 4f
        sheet!!.requireView().findViewById<EditText>(R.id.etFeedback).setText("Clear and kind")
        sheet!!.requireView().findViewById<View>(R.id.btnSubmit).performClick()

        TestBackend.waitFor("the rating to be stored") { synchronized(server.store()) { server.store().rooms[room]!!.rated } }
        // Plain replies let the REST reviews be read as JSON.
        server.setEncryptReplies(false)
        val reviews = JSONObject(URL("http://127.0.0.1:${StandInServer.REST_PORT}/api/v1/get-astro-rating/$astroId/latest").readText()).toString()
        // The stored review must carry the text and the room.
        assertTrue(reviews, reviews.contains("Clear and kind") && reviews.contains(room))

        // A rotation while the sheet shows: the rebuilt sheet has no room or callback, so it closes.
        shadowOf(host.get()).receiveResult(chat.intent, shadowOf(chat).resultCode, shadowOf(chat).resultIntent)
        // Sheets are looked up again each time, because recreate replaces the activity.
        fun sheets() = (host.get() as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<FeedbackBottomSheet>()
        TestBackend.waitFor("the rating sheet again") { sheets().any { it.view != null } }
        host.recreate()
        TestBackend.waitFor("the rebuilt sheet to close") { sheets().none { it.isAdded } }
    }

    @Test
    fun theHistoryListsTheEndedChatWithItsDeductionReopensItReadOnlyAndFiltersByType() {
        endedChat()
        val history = Robolectric.buildActivity(CallChatHistoryActivity::class.java).setup().get()
        val rows = history.findViewById<RecyclerView>(R.id.recCallList)
        TestBackend.waitFor("the history") { rows.measure(0, 0); rows.layout(0, 0, 1080, 4000); rows.childCount > 0 }
        // The ended chat's history row shows a deduction of ₹25.00.
        assertTrue(texts(rows).toString(), texts(rows).contains("Deduction: ₹25.00"))

        rows.getChildAt(0).findViewById<View>(R.id.btnViewChat).performClick()
        val intent = shadowOf(history).nextStartedActivity
        val transcript = Robolectric.buildActivity(ActivityChatAstrologerUser::class.java, intent).setup().get()
        TestBackend.waitFor("the transcript") { shown(transcript) == listOf("Will I get the job?", "Yes, in spring.") }
        // A reopened transcript hides the input area, so it is read-only.
        assertEquals(View.GONE, transcript.findViewById<View>(R.id.layoutChatInput).visibility)

        // The filter tabs: the user had no audio call, and the chat tab lists the chat again.
        fun filter(tab: Int, label: String, count: Int) {
            assertEquals(label, history.findViewById<TextView>(tab).text.toString())
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1)) // past the tabs' double-tap guard
            history.findViewById<View>(tab).performClick()
            TestBackend.waitFor("the $label tab") { rows.adapter!!.itemCount == count }
        }
        // The tab with id btnSuccess is labelled Audio and btnPending is labelled Chat; the test
        // goes by the labels and row counts.
        filter(R.id.btnSuccess, "Audio", 0)
        filter(R.id.btnPending, "Chat", 1)
    }

    @Test
    fun anImageFromTheGalleryIsUploadedAndShowsForBoth() {
        val chat = inChat().second.get()

        chat.findViewById<View>(R.id.btnCamera).performClick()
        // The camera button opens a popup window whose gallery entry starts the photo pick.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.llGallery).performClick()
        TestBackend.answerPhotoPick(chat)

        TestBackend.waitFor("the image at the astrologer") { peerEvents.any { it.first == "new_message" } }
        val got = peerEvents.first { it.first == "new_message" }.second
        assertEquals("image", got.getString("type"))
        // The image message's msg is a URL, and fetching it must return some bytes.
        assertTrue(URL(got.getString("msg")).readBytes().isNotEmpty())
        TestBackend.waitFor("the image on the user's screen") {
            // The user's own screen shows a single row with its image visible.
            rows(chat).childCount == 1 && rows(chat).getChildAt(0).findViewById<View>(R.id.imageMessage).visibility == View.VISIBLE
        }
    }

    companion object {
        /**
         * Phone numbers for the two test accounts.
         */
        const val USER = "9876500001"
        const val ASTRO = "9000000005"
    }
}
