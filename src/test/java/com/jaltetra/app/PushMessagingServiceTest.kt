/*
 * Robolectric tests of the app's push handling, each against a freshly restarted backend. A
 * ringing test signs an astrologer into the app, has a user request a chat over a socket of its
 * own, then hands PushMessagingService the request as a messaging intent and reads the
 * notification the service posts. From that notification the tests follow the full-screen intent,
 * the Accept action or the Decline action. They then check the user's astro_confirm_status
 * answers, collected in [answers], and the room's status in the server's store. tearDown closes
 * the user's socket and the app's socket before stopping the server.
 */
package com.jaltetra.app

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.view.View
import com.google.firebase.messaging.FirebaseMessaging
import com.jaltetra.R
import com.jaltetra.TestBackend
import com.jaltetra.apiclient.SocketManager
import com.jaltetra.stub.server.StandInServer
import com.jaltetra.ui.screens.dashboard.DashboardActivity
import com.jaltetra.ui.screens.splash.SplashActivity
import com.jaltetra.ui.screens_astrologer.call_service.IncomingCallActivity
import com.jaltetra.ui.screens_astrologer.dashboard.DashboardAstroActivity
import io.socket.client.Socket
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The push token reaches the server; a request's push rings on the astrologer's phone, and its answer reaches the user. */
@RunWith(RobolectricTestRunner::class)
class PushMessagingServiceTest {
    private lateinit var server: StandInServer
    private var userSocket: Socket? = null
    /**
     * A copy-on-write list, because socket callbacks add to it on their own thread while the test
     * thread reads it.
     */
    private val answers = CopyOnWriteArrayList<JSONObject>()

    @Before
    fun setUp() {
        server = TestBackend.restart()
        // Granted before any service runs, so the notifications the tests read can be posted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun tearDown() {
        userSocket?.close()
        // The app's socket is closed as well, because SocketManager is reached statically and
        // would otherwise stay connected into the next test.
        SocketManager.disconnect()
        TestBackend.stop()
    }

    /**
     * Besides running tasks that are due, each pass advances the main looper's clock by 100 ms so
     * the app's delayed posts also run; the 30 s limit allows for this slower loop.
     */
    private fun idleWaitFor(what: String, done: () -> Boolean) =
        TestBackend.waitFor(what, 30_000) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); done() }

    @Test
    fun theDashboardSendsThisInstallsTokenToTheServer() {
        val user = TestBackend.signIn("9811111111")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        TestBackend.waitFor("the dashboard") { shadowOf(splash).peekNextStartedActivity() != null }
        Robolectric.buildActivity(DashboardActivity::class.java, shadowOf(splash).nextStartedActivity).setup()

        // The token Task is read without waiting and must be non-empty before it is compared with
        // what the server stored.
        val token = FirebaseMessaging.getInstance().token.result
        assertTrue(token.isNotEmpty())
        idleWaitFor("the token at the server") {
            // The dashboard sends the token from another thread, so the device_id on the server's
            // user record is polled until it equals this install's token.
            synchronized(server.store()) { server.store().users[user.user_id]!!["device_id"]?.asString } == token
        }
    }

    /**
     * The astrologer's app is signed in and a user (a socket of its own) requests a chat; FCM then
     * delivers the request's push to the app's service. Returns the room and the notification it posted.
     */
    private fun ringing(): Pair<String, Notification> {
        // Stores the astrologer as the app's signed-in account, so the service and the dashboard
        // act for that astrologer.
        val astroId = TestBackend.signIn("9000000001", type = "astrologer").user_id!!
        val (socket, room) = TestBackend.userRequestsChat("9876500002", astroId, answers)
        userSocket = socket

        // The extras mimic a data message, and userInfo carries the room's JSON exactly as the
        // server stores it.
        val push = Intent("com.google.firebase.MESSAGING_EVENT").putExtra("title", "New chat request")
            .putExtra("body", "A user wants to chat").putExtra("userInfo", server.room(room).toString())
        // startCommand delivers the intent as the service's start command, with flags 0 and start
        // id 1.
        Robolectric.buildService(PushMessagingService::class.java, push).create().startCommand(0, 1)
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        // The notification is looked up under id 1001; Robolectric returns null when nothing was
        // posted under that id.
        return room to shadowOf(manager).getNotification(1001)
    }

    /** The astrologer's dashboard, opened by an Accept with [dashboard], accepts [room]: the user hears so and the room runs. */
    private fun acceptedBy(room: String, dashboard: Intent) {
        // The intent must target the astrologer dashboard, since building that activity is what
        // sends the acceptance here.
        assertEquals(DashboardAstroActivity::class.java.name, dashboard.component?.className)
        Robolectric.buildActivity(DashboardAstroActivity::class.java, dashboard).setup()
        idleWaitFor("the user's answer") { answers.any { it.optString("room") == room } }
        // The first recorded answer is the one for this room; "true" together with the room status
        // "1" is what an accepted request looks like.
        assertEquals("true", answers.first().getString("status"))
        assertEquals("1", server.room(room)!!.get("status").asString)
    }

    @Test
    fun aRequestsPushOpensTheCallScreenWhoseAcceptReachesTheUser() {
        val (room, notification) = ringing()
        // savedIntent unwraps the PendingIntent, so the call screen can be built from the intent
        // it would launch.
        val screen = shadowOf(notification.fullScreenIntent).savedIntent
        assertEquals(IncomingCallActivity::class.java.name, screen.component?.className)

        val incoming = Robolectric.buildActivity(IncomingCallActivity::class.java, screen).setup().get()
        incoming.findViewById<View>(R.id.btnAccept).performClick()
        // Accept hands over by starting the dashboard, which Robolectric only records; acceptedBy
        // then builds the dashboard from that intent.
        idleWaitFor("the dashboard") { shadowOf(incoming).peekNextStartedActivity() != null }
        acceptedBy(room, shadowOf(incoming).nextStartedActivity)
    }

    @Test
    fun aRequestsPushAcceptedFromTheNotificationReachesTheUser() {
        val (room, notification) = ringing()
        // The Accept action is found by its title, and its PendingIntent is unwrapped and built
        // rather than sent.
        acceptedBy(room, shadowOf(notification.actions.first { it.title == "Accept" }.actionIntent).savedIntent)
    }

    @Test
    fun aRequestsPushDeclinedFromTheNotificationCancelsTheRequest() {
        val (room, notification) = ringing()
        // Decline answers over the app's socket, so that connection is opened and awaited before
        // the action fires.
        Application.getInstance().initSocketConnection()
        TestBackend.waitFor("the astrologer's socket") { SocketManager.isConnected() }

        // send() fires the PendingIntent itself, as tapping the action would.
        notification.actions.first { it.title == "Decline" }.actionIntent.send()

        idleWaitFor("the user's answer") { answers.any { it.optString("room") == room } }
        assertEquals("false", answers.first().getString("status"))
        // A declined request gives the answer status "false" and leaves the room "cancelled".
        assertEquals("cancelled", server.room(room)!!.get("status").asString)
    }
}
