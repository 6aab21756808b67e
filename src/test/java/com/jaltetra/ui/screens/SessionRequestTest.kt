/*
 * Drives the user's session-request flow under Robolectric against a StandInServer restarted
 * before each test, with the astrologer played by a second Socket.IO client whose received events
 * collect in peerEvents. The helpers are meant to run in order: userWithKundli and
 * astrologerOnline seed the server, tapChatOn opens the profile with the app's socket connected,
 * pickKundliAndStart submits the profile sheet, requestedRoom reads the room the astrologer was
 * sent, and acceptedPopup has the astrologer accept. Tests then check which screen was started and
 * the room's fields on the server, covering queueing, low balance, timeouts, cancels from several
 * places and the free-chat offer.
 */
package com.jaltetra.ui.screens

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.jaltetra.R
import com.jaltetra.ui.base.Global
import com.jaltetra.TestBackend
import com.jaltetra.apiclient.Api
import com.jaltetra.apiclient.SocketManager
import com.jaltetra.stub.server.J
import com.jaltetra.stub.server.StandInServer
import com.jaltetra.ui.screens.astro_detail.AstrologerDetailActivity
import com.jaltetra.app.Application
import com.jaltetra.model.AstrologerprofileModel
import com.google.gson.Gson
import android.content.Intent
import android.os.Parcelable
import com.jaltetra.ui.screens_astrologer.ChatRequestDialogFragments
import com.jaltetra.ui.screens.chat_astrologer.ActivityChatAstrologerUser
import com.jaltetra.ui.screens.dashboard.DashboardActivity
import com.jaltetra.local.AppPreferencesHelper
import com.jaltetra.ui.base.NotificationActionReceiver
import com.jaltetra.ui.screens_astrologer.call_service.IncomingCallActivity
import com.jaltetra.ui.screens.video_chat.VideoChatActivity
import com.jaltetra.texts
import androidx.databinding.DataBindingUtil
import com.jaltetra.databinding.ItemVideoChatMessageBinding
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.engineio.client.transports.WebSocket
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/** A user requests a session on the dashboard; the astrologer's side is a second socket client. */
@RunWith(RobolectricTestRunner::class)
class SessionRequestTest {
    /**
     * Assigned anew by TestBackend.restart in setUp, so no test reads another test's server.
     */
    private lateinit var server: StandInServer
    /**
     * Null until astrologerOnline runs; tearDown closes it when it is set.
     */
    private var peer: Socket? = null
    /**
     * Socket callbacks add to this list from the client's threads while the test thread reads it,
     * so a copy-on-write list is used; arrival order is kept, so first() returns the earliest
     * event.
     */
    private val peerEvents = CopyOnWriteArrayList<Pair<String, JSONObject>>()
    /**
     * Set by astrologerOnline so tests that drop its return value can still pass the id to
     * tapChatOn.
     */
    private var peerAstroId = ""
    /**
     * Kept as a field so noKundliChosenBlocksTheRequest can recreate the profile screen that
     * tapChatOn built.
     */
    private lateinit var detailController: ActivityController<AstrologerDetailActivity>

    @Before
    fun setUp() {
        server = TestBackend.restart()
        // The notification permission is granted up front so the app's notification checks pass in
        // every test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun tearDown() {
        // Teardown runs in this order: the peer socket closes, then the app's socket, then the
        // backend stops.
        peer?.close()
        SocketManager.disconnect()
        TestBackend.stop()
    }

    /** Signs the astrologer in on a second socket; returns the astrologer's id. */
    private fun astrologerOnline(phone: String): String {
        // Signs the astrologer in on the server directly, not through the app; the reply carries
        // the _id and token that the socket query needs.
        val a = JSONObject(server.signIn(phone, "astrologer", true))
        val id = a.getString("_id")
        peerAstroId = id
        val opts = IO.Options().apply {
            // typeUser=true marks this connection as the astrologer's side, with the token from
            // the sign-in reply.
            query = "user_id=$id&typeUser=true&token=${a.getString("token")}"
            transports = arrayOf(WebSocket.NAME)
            // forceNew gives this client its own connection instead of sharing one with the app's
            // socket.
            forceNew = true
        }
        peer = IO.socket(Api.SOCKET_URL, opts).apply {
            // Only these three events are recorded; every other event the astrologer receives is
            // ignored.
            for (e in listOf("astro_new_chat_notifier", "user_rejected_chat", "join_chat"))
                // Each payload is expected to be a JSON object; its first argument is re-parsed so
                // tests can read fields from it.
                on(e) { args -> peerEvents.add(e to JSONObject(args[0].toString())) }
            connect()
        }
        TestBackend.waitFor("the astrologer's socket") { peer!!.connected() }
        return id
    }

    private fun userWithKundli(balance: Double): String {
        // The user signs in through the app's side, unlike the astrologer, so the app's
        // preferences hold this user.
        val user = TestBackend.signIn("9876500001")
        val id = user.user_id!!
        // A balance of 0 skips the credit, which the low-balance and free-chat tests rely on.
        if (balance > 0) server.credit(id, balance)
        // Writes to the server's store are made under its lock, as every other store access in
        // these tests is.
        synchronized(server.store()) {
            // The kundli id is "k-<userId>". tapChatOn waits for it and the assertions compare
            // against it.
            server.store().kundlis["k-$id"] = J.obj("kundli_id", "k-$id", "user_id", id, "name", "Ravi", "gender", "male",
                "dob", "1990-04-12", "birth_time", "10:30", "birth_place", "Pune", "lat", "18.5", "long", "73.8", "timezone", "5.5",
                "match_making_kundli", false, "image", "", "created", "2024-01-01")
        }
        return id
    }

    private fun allFragments(a: FragmentActivity): List<Fragment> {
        // Walks depth-first, listing each fragment before its children, and descends only into
        // added fragments.
        fun walk(f: List<Fragment>): List<Fragment> = f + f.flatMap { if (it.isAdded) walk(it.childFragmentManager.fragments) else emptyList() }
        return walk(a.supportFragmentManager.fragments)
    }

    /**
     * Returns the first added fragment of type T anywhere in the activity, or null if there is
     * none.
     */
    private inline fun <reified T : Fragment> shown(a: FragmentActivity): T? = allFragments(a).filterIsInstance<T>().firstOrNull { it.isAdded }

    /**
     * The astrologer's socket accepts [room]; returns the user's accept popup on [screen], with the
     * clock moved past the 800 ms in which the popup drops taps (SystemClock starts near 0 here).
     */
    private fun acceptedPopup(screen: FragmentActivity, room: String, userId: String, wait: Long = 1): ChatRequestDialogFragments {
        // status true is the astrologer's acceptance of the room for this user.
        peer!!.emit("astro_request_status", JSONObject().put("room", room).put("user_id", userId).put("status", true))
        var accept: ChatRequestDialogFragments? = null
        // The popup is captured inside the wait and only counts once its view exists, so
        // findViewById on it cannot return a view from nothing.
        TestBackend.waitFor("the accepted popup") { accept = shown(screen); accept?.view != null }
        // Moves SystemClock forward by wait seconds: the default of 1 s clears the 800 ms drop
        // window, and the decline test passes 4.
        ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(wait))
        return accept!!
    }

    /**
     * Opens the astrologer's profile (as the dashboard card does, with its socket open) and taps "Chat"
     * (or the [button] given).
     */
    private fun tapChatOn(astroId: String, button: Int = R.id.clChat): AstrologerDetailActivity {
        // Opens the app's socket as the dashboard would before the profile screen starts.
        Application.getInstance().initSocketConnection()
        TestBackend.waitFor("the socket") { SocketManager.isConnected() }
        // The astrologer's record is read from the store as JSON and turned into the model the
        // profile screen expects; the astrologer must already be in the store.
        val item = Gson().fromJson(synchronized(server.store()) { server.store().astros[astroId].toString() }, AstrologerprofileModel::class.java)
        val intent = Intent(RuntimeEnvironment.getApplication(), AstrologerDetailActivity::class.java)
            .putExtra("AstroId", astroId).putExtra("astroItem", item as Parcelable)
        // setup() takes the activity through create, start and resume, so its loads begin here.
        detailController = Robolectric.buildActivity(AstrologerDetailActivity::class.java, intent).setup()
        val detail = detailController.get()
        // The button is found now but clicked only after both the profile and the kundli list have
        // loaded.
        val chat = detail.findViewById<View>(button)
        TestBackend.waitFor("the profile", 30_000) { detail.getViewModel().astroDetail != null }
        // The user's kundli list, as the dashboard loads it at start.
        detail.getViewModel().getKundaliApi(detail)
        // Global.kundaliList is shared static state, so the wait checks for this user's own kundli
        // rather than any list.
        val own = "k-" + AppPreferencesHelper.getInstance().userdata?.user_id // not the list an earlier test left
        TestBackend.waitFor("the kundli list") { Global.kundaliList.value?.firstOrNull()?.kundli_id == own }
        chat.performClick()
        return detail
    }

    /**
     * Despite the name, dash can be any FragmentActivity; tests also pass the profile screen. With
     * pick false, Start is pressed with no row chosen.
     */
    private fun pickKundliAndStart(dash: FragmentActivity, pick: Boolean = true): SelectProfileBottomSheet {
        var sheet: SelectProfileBottomSheet? = null
        TestBackend.waitFor("the profile sheet") { sheet = shown(dash); sheet?.view != null }
        val rows = sheet!!.requireView().findViewById<RecyclerView>(R.id.rvProfiles)
        if (pick) {
            // Under Robolectric the RecyclerView creates rows only after measure and layout, so
            // both are redone on each poll until a row exists.
            TestBackend.waitFor("the kundli list") { rows.measure(0, 0); rows.layout(0, 0, 1080, 2000); rows.childCount > 0 }
            rows.getChildAt(0).performClick()
        }
        sheet!!.requireView().findViewById<View>(R.id.btnStartChat).performClick()
        return sheet!!
    }

    /** The room of the request the astrologer's socket received. */
    private fun requestedRoom(): String {
        TestBackend.waitFor("the request at the astrologer") { peerEvents.any { it.first == "astro_new_chat_notifier" } }
        // Returns the room from the first request the astrologer received, even if several have
        // arrived.
        return peerEvents.first { it.first == "astro_new_chat_notifier" }.second.getString("room")
    }

    @Test
    fun theAstrologerAcceptsAndTheUserStartsTheChat() {
        val userId = userWithKundli(500.0)
        val astroId = astrologerOnline("9000000001")
        val dash = tapChatOn(astroId)
        pickKundliAndStart(dash)

        val room = requestedRoom()
        // The earliest recorded event must be the request, since its user_id is checked against
        // the signed-in user.
        assertEquals(userId, peerEvents.first().second.getString("user_id"))
        var waiting: ConnectionRequestDialog? = null
        // The waiting dialog has to be up before the acceptance is sent.
        TestBackend.waitFor("the waiting dialog") { waiting = shown(dash); waiting?.view != null }

        acceptedPopup(dash, room, userId).requireView().findViewById<View>(R.id.buttonStartChat).performClick()

        TestBackend.waitFor("the chat screen") { shadowOf(dash).peekNextStartedActivity() != null }
        val next = shadowOf(dash).nextStartedActivity
        assertEquals(ActivityChatAstrologerUser::class.java.name, next.component?.className)
        assertEquals(room, next.getStringExtra("room"))
        // Once the chat screen is launched, the server's room shows status "2", this astrologer
        // and the kundli picked in the sheet.
        assertEquals("2", server.room(room)!!.get("status").asString)
        assertEquals(astroId, server.room(room)!!.get("astro_id").asString)
        assertEquals("k-$userId", server.room(room)!!.get("kundli_id").asString) // the kundli picked in the sheet
    }

    @Test
    fun anAudioCallOpensWithTheKundliMessageAndEndsBilled() {
        val app = RuntimeEnvironment.getApplication()
        // The call screen needs camera and microphone, so both are granted before it is built.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val userId = userWithKundli(500.0)
        astrologerOnline("9000000001")
        // The call button instead of the chat button makes the accepted request open
        // VideoChatActivity.
        val detail = tapChatOn(peerAstroId, R.id.clCall)
        pickKundliAndStart(detail)
        val room = requestedRoom()
        acceptedPopup(detail, room, userId).requireView().findViewById<View>(R.id.buttonStartChat).performClick()

        TestBackend.waitFor("the call screen") { shadowOf(detail).peekNextStartedActivity() != null }
        val next = shadowOf(detail).nextStartedActivity
        assertEquals(VideoChatActivity::class.java.name, next.component?.className)
        val call = Robolectric.buildActivity(VideoChatActivity::class.java, next).setup()
        val chat = call.get().findViewById<RecyclerView>(R.id.recChat)
        TestBackend.waitFor("the kundli message") {
            // Each poll runs the main looper for 100 ms and lays the list out, then checks that
            // the first row's binding shows the audio kundli layout.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); chat.measure(0, 0); chat.layout(0, 0, 1080, 2000)
            chat.getChildAt(0)?.let { DataBindingUtil.getBinding<ItemVideoChatMessageBinding>(it) }?.clKundliLayoutAudio?.visibility == View.VISIBLE
        }
        // The failure message lists the row's texts so a missing name can be seen.
        assertTrue(texts(chat.getChildAt(0)).toString(), texts(chat.getChildAt(0)).any { "Ravi" in it })

        // The astrologer's socket ends the session, which should finish the call screen.
        peer!!.emit("end_chat", JSONObject().put("room", room).put("end_by", 1))
        TestBackend.waitFor("the end of the call") { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); call.get().isFinishing }
        // The call is torn down only after it has finished; the server must then show it ended
        // with a positive deduction.
        call.pause().stop().destroy()
        assertEquals("ended", server.room(room)!!.get("status").asString)
        assertTrue(server.store().rooms[room]!!.deduction > 0)
    }

    @Test
    fun aQueuedUsersJoinNowWaitsForTheAstrologersAcceptance() {
        val userId = userWithKundli(500.0)
        val astroId = astrologerOnline("9000000001")
        // A second user with balance gets a running chat with the same astrologer, so this user's
        // request is queued.
        val other = JSONObject(server.signIn("9876500009", "user", true))
        server.credit(other.getString("_id"), 500.0)
        server.startSession(other.getString("_id"), astroId, "chat")
        val detail = tapChatOn(astroId)
        val sheet = pickKundliAndStart(detail)
        // The sheet closing is the sign that the app has handled the server's answer.
        TestBackend.waitFor("the request's answer") { !sheet.isAdded } // the sheet closes once the app has shown it
        synchronized(server.store()) { assertTrue(server.store().activeRoomOf(userId).queued) }
        val room = synchronized(server.store()) { server.store().activeRoomOf(userId).id }

        // Ending the other user's session frees the astrologer, so the queued user's turn comes.
        TestBackend.endSession(other.getString("token")) // the astrologer's running chat ends: the user's turn
        var turn: ConnectionRequestDialog? = null
        // The turn dialog is read from SocketManager's static connectionDialog, and its status
        // must be the string "true".
        TestBackend.waitFor("the user's turn") { turn = SocketManager.connectionDialog; turn?.view != null && turn!!.status == "true" }
        assertEquals(room, turn!!.roomKey)
        assertEquals("chat", turn!!.actionType)
        // The list is taken before the tap and polled afterwards, so it must fill as the events
        // arrive.
        val starts = server.socketEvents("start_astro_chat")
        turn!!.requireView().findViewById<View>(R.id.btnJoinNow).performClick()

        TestBackend.waitFor("the start at the stand-in") { starts.size == 1 }
        assertEquals("k-$userId", JSONObject(starts[0].toString()).getString("kundli_id")) // the kundli picked in the sheet
        // Joining alone leaves the room at status "0"; it moves to "2" only after the popup's
        // start is pressed.
        assertEquals("0", server.room(room)!!.get("status").asString) // not started before the astrologer accepts
        acceptedPopup(detail, room, userId).requireView().findViewById<View>(R.id.buttonStartChat).performClick()
        TestBackend.waitFor("the chat") { server.room(room)!!.get("status").asString == "2" }
    }

    @Test
    fun tooLittleBalanceOpensTheRechargeSheet() {
        // With no balance the chat tap opens recharge instead of the profile sheet.
        userWithKundli(0.0)
        val astroId = astrologerOnline("9000000003")
        val detail = tapChatOn(astroId)

        // The recharge sheet is recognised by its imgCancel view in the latest dialog.
        TestBackend.waitFor("the recharge sheet") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.imgCancel) != null }
        assertNull(shown<SelectProfileBottomSheet>(detail))
        // No request may reach the astrologer when the balance is short.
        assertTrue(peerEvents.none { it.first == "astro_new_chat_notifier" })
    }

    @Test
    fun noKundliChosenBlocksTheRequest() {
        val userId = userWithKundli(500.0)
        val astroId = astrologerOnline("9000000001")
        val detail = tapChatOn(astroId)
        pickKundliAndStart(detail, pick = false)

        TestBackend.waitFor("the hint") { ShadowToast.getTextOfLatestToast() != null }
        // Pressing Start with no kundli shows this toast, leaves the sheet up and creates no room.
        assertEquals("Please select Kundli first.", ShadowToast.getTextOfLatestToast())
        assertNotNull(shown<SelectProfileBottomSheet>(detail))
        synchronized(server.store()) { assertNull(server.store().activeRoomOf(userId)) }
        detailController.recreate() // a rotation: the rebuilt sheet has no astrologer, action or callback, so it closes
        TestBackend.waitFor("the sheet to close") { shown<SelectProfileBottomSheet>(detailController.get()) == null }
    }

    @Test
    fun theWaitingTimeRunningOutCancelsTheRequest() {
        // A short waiting_time lets the request expire while the waits are still polling.
        server.setSetting("waiting_time", 2)
        userWithKundli(500.0)
        val astroId = astrologerOnline("9000000001")
        val detail = tapChatOn(astroId)
        pickKundliAndStart(detail)
        TestBackend.waitFor("the request at the astrologer") { peerEvents.any { it.first == "astro_new_chat_notifier" } }
        val room = peerEvents.first { it.first == "astro_new_chat_notifier" }.second.getString("room")

        // The expiry reaches the astrologer as user_rejected_chat, the same event as a user's
        // cancel.
        TestBackend.waitFor("the astrologer's popup to close") { peerEvents.any { it.first == "user_rejected_chat" } }
        assertEquals("cancelled", server.room(room)!!.get("status").asString)
        var dialog: ConnectionRequestDialog? = null
        // The user's dialog counts only once it has a non-empty message.
        TestBackend.waitFor("the user's notice") { dialog = shown(detail); dialog?.view != null && dialog!!.message.isNotEmpty() }
        assertEquals("No session available right now", dialog!!.message)
    }

    @Test
    fun theUserDeclinesTheAcceptedRequestAndTheAstrologersPopupCloses() {
        val userId = userWithKundli(500.0)
        astrologerOnline("9000000001")
        val detail = tapChatOn(peerAstroId)
        pickKundliAndStart(detail)
        val room = requestedRoom()

        // Here the clock moves by 4 s instead of 1 s before the reject button is tapped.
        acceptedPopup(detail, room, userId, wait = 4).requireView().findViewById<View>(R.id.buttonRejectChat).performClick()

        TestBackend.waitFor("the astrologer's popup to close") { peerEvents.any { it.first == "user_rejected_chat" } }
        assertEquals("cancelled", server.room(room)!!.get("status").asString)
    }

    @Test
    fun theUserCancelsTheWaitingRequestFromTheDashboardBar() {
        userWithKundli(500.0)
        astrologerOnline("9000000001")
        pickKundliAndStart(tapChatOn(peerAstroId))
        val room = requestedRoom()

        // Back on the dashboard, the session bar shows the waiting request.
        val dash = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        // The bar's cancel button, whose label switches to "Cancel\nChat" while a request waits.
        val cancel = dash.findViewById<TextView>(R.id.cancelButton)
        TestBackend.waitFor("the session bar", 30_000) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            // Each poll runs the main looper for 100 ms; the wait holds until the bar is shown
            // with that label.
            dash.findViewById<View>(R.id.connectedAstroLayout).isShown && cancel.text.toString() == "Cancel\nChat"
        }
        ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(4)) // past the bar's 3 s tap debounce
        cancel.performClick()

        TestBackend.waitFor("the astrologer's popup to close") { peerEvents.any { it.first == "user_rejected_chat" } }
        assertEquals("cancelled", server.room(room)!!.get("status").asString)
    }

    @Test
    fun theUserLeavesTheRunningSessionFromTheDashboardPopup() {
        val userId = userWithKundli(500.0)
        // The session starts directly on the server, skipping the request flow, with the
        // astrologer online.
        val room = server.startSession(userId, astrologerOnline("9000000001"), "chat")
        // The allowance the chat screen stored while the session ran.
        AppPreferencesHelper.getInstance().chatTimerSeconds = server.room(room)!!.get("duration_minutes").asInt
        // A dashboard started during a running session shows its popup instead of a request
        // dialog.
        val dash = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        var popup: ChatRequestDialogFragments? = null
        TestBackend.waitFor("the running-session popup", 30_000) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            popup = shown(dash); popup?.view != null
        }
        val leave = popup!!.requireView().findViewById<TextView>(R.id.buttonRejectChat)
        // For a running session, the popup's reject button reads "LEAVE Chat".
        assertEquals("LEAVE Chat", leave.text.toString())
        // The clock moves by 4 s before the tap, as the other popup taps do.
        ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(4))

        leave.performClick()
        TestBackend.waitFor("the feedback sheet") { shown<FeedbackBottomSheet>(dash) != null }
        assertEquals("ended", server.room(room)!!.get("status").asString)
        // Leaving from the popup ends the room with endBy "user" and opens the feedback sheet.
        assertEquals("user", server.store().rooms[room]!!.endBy)
    }

    @Test
    fun declineFromTheNotificationWithdrawsTheRequest() {
        val userId = userWithKundli(500.0)
        astrologerOnline("9000000001")
        pickKundliAndStart(tapChatOn(peerAstroId))
        val room = requestedRoom()

        val app = RuntimeEnvironment.getApplication()
        // Sends the decline action straight to NotificationActionReceiver, with the same room data
        // a notification would carry, as JSON in hostDataJson.
        app.sendBroadcast(Intent(app, NotificationActionReceiver::class.java).setAction("ACTION_DECLINE_CALL").putExtra("hostDataJson",
            JSONObject().put("user_id", userId).put("astro_id", peerAstroId).put("action_type", "chat").put("room", room).toString()))

        TestBackend.waitFor("the astrologer's popup to close") { peerEvents.any { it.first == "user_rejected_chat" } }
        assertEquals("cancelled", server.room(room)!!.get("status").asString)
    }

    @Test
    fun acceptFromTheIncomingCallScreenStartsTheSession() {
        val userId = userWithKundli(500.0)
        astrologerOnline("9000000001")
        pickKundliAndStart(tapChatOn(peerAstroId))
        val room = requestedRoom()
        // The acceptance comes from the astrologer's socket without any popup; the wait holds
        // until the room shows status "1".
        peer!!.emit("astro_request_status", JSONObject().put("room", room).put("user_id", userId).put("status", true))
        TestBackend.waitFor("the acceptance") { server.room(room)!!.get("status").asString == "1" }

        // The full-screen notification of the accepted request, as the push would open it.
        val app = RuntimeEnvironment.getApplication()
        val incoming = Robolectric.buildActivity(IncomingCallActivity::class.java,
            Intent(app, IncomingCallActivity::class.java).putExtra("socket_data", server.room(room).toString())).setup().get()
        incoming.findViewById<View>(R.id.btnAccept).performClick()
        TestBackend.waitFor("the dashboard") { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); shadowOf(incoming).peekNextStartedActivity() != null }
        // The dashboard is built from the intent the incoming-call screen started, so it receives
        // whatever the accept put there.
        val dash = Robolectric.buildActivity(DashboardActivity::class.java, shadowOf(incoming).nextStartedActivity).setup().get()

        TestBackend.waitFor("the chat screen", 30_000) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); shadowOf(dash).peekNextStartedActivity() != null
        }
        assertEquals(ActivityChatAstrologerUser::class.java.name, shadowOf(dash).nextStartedActivity.component?.className)
        assertEquals("2", server.room(room)!!.get("status").asString)
    }

    @Test
    fun theFreeChatOfferGoesToAnOnlineAstrologerAndStartsAFreeChat() {
        // The user has no balance, so only the free chat can start a session.
        val userId = userWithKundli(0.0)
        val astroId = astrologerOnline("9000000001")
        val dash = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        var offer: FirstChatDialog? = null
        TestBackend.waitFor("the free chat offer") { offer = shown(dash); offer?.view != null }
        offer!!.requireView().findViewById<View>(R.id.btnFreeChat).performClick()
        pickKundliAndStart(dash)
        val room = requestedRoom()
        // The offer sends the request to the astrologer who is online.
        assertEquals(astroId, server.room(room)!!.get("astro_id").asString)


        acceptedPopup(dash, room, userId).requireView().findViewById<View>(R.id.buttonStartChat).performClick()

        TestBackend.waitFor("the chat screen") { shadowOf(dash).peekNextStartedActivity() != null }
        val next = shadowOf(dash).nextStartedActivity
        assertEquals(ActivityChatAstrologerUser::class.java.name, next.component?.className)
        assertEquals("3", next.getStringExtra("duration_minutes")) // app-settings free_min, with no balance
        // Starting the free chat marks it used on the user's server record.
        synchronized(server.store()) { assertTrue(server.store().users[userId]!!.get("is_free_chat_used").asBoolean) }
    }

    @Test
    fun aUserWhoseFreeChatIsUnusedIsOfferedItOnTheDashboard() {
        userWithKundli(0.0)
        // The controller is kept so the dashboard can be recreated as a rotation.
        val rotated = Robolectric.buildActivity(DashboardActivity::class.java).setup()
        TestBackend.waitFor("the free chat offer") { shown<FirstChatDialog>(rotated.get())?.view != null }
        rotated.recreate() // a rotation: the rebuilt offer has no callbacks, so it closes
        TestBackend.waitFor("the offer to close") { shown<FirstChatDialog>(rotated.get()) == null }
        // The rotated dashboard is torn down before a fresh one is built.
        rotated.pause().stop().destroy()

        val dash = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        var offer: FirstChatDialog? = null
        TestBackend.waitFor("the free chat offer") { offer = shown(dash); offer?.view != null }

        offer!!.requireView().findViewById<View>(R.id.btnFreeChat).performClick()

        var sheet: SelectProfileBottomSheet? = null
        TestBackend.waitFor("the profile sheet") { sheet = shown(dash); sheet?.view != null }
        // Reached through the offer, the sheet's start button reads "Free Chat".
        assertEquals("Free Chat", sheet!!.requireView().findViewById<TextView>(R.id.btnStartChat).text.toString())
    }
}
