/*
 * Checks the astrologer's history tabs against sessions that are created and ended on the server
 * before the app starts. endedSession signs both parties in, credits the user and starts a room.
 * It lets the test act inside that room through [during], then ends the session as the user. tab
 * boots the app from the splash screen, so the dashboard gets the start intent it really receives,
 * and switches to one bottom tab. rows and transcript measure and lay out RecyclerViews themselves
 * before counting children, and server state is read inside synchronized(server.store()).
 */
package com.jaltetra.ui.screens_astrologer.dashboard.history

import android.Manifest
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.jaltetra.R
import com.jaltetra.TestBackend
import com.jaltetra.stub.server.StandInServer
import com.jaltetra.ui.screens.call_recording.CallRecordingActivity
import com.jaltetra.ui.screens.splash.SplashActivity
import com.jaltetra.ui.screens_astrologer.chat_astrologer.ActivityChatAstrologer
import com.jaltetra.ui.screens_astrologer.dashboard.DashboardAstroActivity
import com.jaltetra.ui.screens_astrologer.dashboard.call_history.CallHistoryFragment
import com.jaltetra.utils.AudioRecordingManager
import java.time.Duration
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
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
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** The astrologer's chat and call tabs list ended sessions; a chat reopens read-only, a call's recordings play. */
@RunWith(RobolectricTestRunner::class)
class HistoryFragmentsTest {
    private lateinit var server: StandInServer
    /**
     * Both tokens are set by endedSession before it runs [during], so the lambdas that post
     * messages or uploads can use them.
     */
    private var userToken = ""
    private var astroToken = ""

    @Before
    fun setUp() {
        server = TestBackend.restart()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun tearDown() {
        AudioRecordingManager.stopAudio()
        TestBackend.stop()
    }

    /**
     * Sends an authorised POST to the server's REST port, and fails the test with the path as
     * message unless the reply is successful; use closes the response.
     */
    private fun post(path: String, token: String, body: RequestBody) =
        OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:${StandInServer.REST_PORT}/api/v1/$path")
            .header("Authorization", "Bearer $token").post(body).build()).execute().use { assertTrue(path, it.isSuccessful) }

    private fun say(token: String, room: String, text: String) =
        post("send-message", token, JSONObject().put("room", room).put("msg", text).toString().toRequestBody("application/json".toMediaType()))

    /** A session of a user with the signed-in astrologer, started, run through [during] and ended by the user. */
    private fun endedSession(type: String, during: (String) -> Unit = {}): String {
        // The user's raw JSON comes from the server's own signIn, and its _id and token feed the
        // later calls; the astrologer instead goes through TestBackend.signIn.
        val user = JSONObject(server.signIn("9876500001", "user", true))
        userToken = user.getString("token")
        val astro = TestBackend.signIn(ASTRO, "astrologer")
        astroToken = astro.token
        server.credit(user.getString("_id"), 100.0)
        val room = server.startSession(user.getString("_id"), astro.user_id!!, type)
        during(room)
        // The user, not the astrologer, ends the session. The room must then read "ended", so a
        // failed end stops the test here rather than later in the UI checks.
        post("end-chat", userToken, JSONObject().put("room", room).toString().toRequestBody("application/json".toMediaType()))
        assertEquals("ended", server.room(room)!!.get("status").asString)
        return room
    }

    /** The astrologer's dashboard from the app's start, switched to the bottom tab [tab]; returns its fragment. */
    private fun tab(tab: Int, tag: String): Pair<DashboardAstroActivity, Fragment> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The splash screen picks its next screen asynchronously, so the dashboard is built only
        // once a start has been recorded, and from that very intent.
        TestBackend.waitFor("the dashboard") { shadowOf(splash).peekNextStartedActivity() != null }
        val dash = Robolectric.buildActivity(DashboardAstroActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        // Idling one second of main-looper time lets the dashboard's posted start-up work run
        // before the tab is clicked.
        shadowOf(dash.mainLooper).idleFor(Duration.ofSeconds(1))
        dash.findViewById<View>(tab).performClick()
        TestBackend.waitFor("the $tag tab") { dash.supportFragmentManager.findFragmentByTag(tag)?.isResumed == true }
        return dash to dash.supportFragmentManager.findFragmentByTag(tag)!!
    }

    private fun rows(list: RecyclerView, n: Int): RecyclerView {
        // Each poll measures the list and lays it out at 1080×4000 itself, so rows get bound
        // without a real frame; the tall height leaves room for every expected row.
        TestBackend.waitFor("$n rows") { list.measure(0, 0); list.layout(0, 0, 1080, 4000); list.childCount == n }
        return list
    }

    /**
     * Collects, depth first, the text of every visible TextView under v. Groups are walked
     * whatever their own visibility, and only each TextView's own flag is checked.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else if (v is TextView && v.visibility == View.VISIBLE) listOf(v.text.toString()) else emptyList()

    private fun transcript(a: Activity): List<String> {
        // Reads each row's sent and received bubbles in row order and keeps the visible, non-empty
        // ones. The result is the conversation as shown, here the user's question and then the
        // astrologer's answer.
        val list = a.findViewById<RecyclerView>(R.id.recyclerViewChat).apply { measure(0, 0); layout(0, 0, 1080, 4000) }
        return (0 until list.childCount).map { list.getChildAt(it) }
            .flatMap { listOfNotNull(it.findViewById<TextView>(R.id.textMessage), it.findViewById(R.id.textMessageReceived)) }
            .filter { it.visibility == View.VISIBLE && it.text.isNotEmpty() }.map { it.text.toString() }
    }

    @Test
    fun theChatTabListsTheEndedChatWithTheAstrologersEarningWhichOpensReadOnly() {
        val room = endedSession("chat") { room ->
            say(userToken, room, "Will I get the job?")
            say(astroToken, room, "Yes, in spring.")
        }
        val (dash, chats) = tab(R.id.nav_chat, "FRAGMENT_CHAT")
        val row = rows(chats.requireView().findViewById(R.id.recChatHistory), 1).getChildAt(0)
        assertTrue(texts(row).toString(), texts(row).any { "Yes, in spring." in it })
        // The row must show the astrologer's share stored for this room as one exact text element
        // with two decimals, e.g. 25.2 must appear as "₹25.20".
        val earned = synchronized(server.store()) { server.store().rooms[room]!!.astroShare }
        assertTrue(texts(row).toString(), "₹%.2f".format(earned) in texts(row))

        row.performClick()
        // Clicking the row starts the chat screen, which is then built from that intent; the
        // hidden input layout is what marks it read-only.
        val intent = shadowOf(dash).nextStartedActivity
        assertEquals(ActivityChatAstrologer::class.java.name, intent.component?.className)
        val chat = Robolectric.buildActivity(ActivityChatAstrologer::class.java, intent).setup().get()
        TestBackend.waitFor("the transcript") { transcript(chat) == listOf("Will I get the job?", "Yes, in spring.") }
        assertEquals(View.GONE, chat.findViewById<View>(R.id.layoutChatInput).visibility)
    }

    @Test
    fun theCallTabOpensTheRecordingsOfAnAudioCallWhichDownloadAndPlay() {
        // 2048 bytes of a known pattern, so the downloaded file can be compared byte for byte with
        // the upload.
        val audio = ByteArray(2048) { it.toByte() }
        val room = endedSession("audio") { room ->
            post("upload-multi-media", astroToken, MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("room_id", room)
                .addFormDataPart("files", "$room-1.m4a", audio.toRequestBody("audio/mp4".toMediaType())).build())
        }
        val (dash, calls) = tab(R.id.nav_call, "FRAGMENT_CALL")
        (calls as CallHistoryFragment).mViewModel!!.mBinding.btnCall.performClick()
        // After the call button is clicked, the list must hold exactly one row, the audio session
        // ended above.
        rows(calls.requireView().findViewById(R.id.recCallHistory), 1).getChildAt(0).performClick()
        val intent = shadowOf(dash).nextStartedActivity
        // The row hands the room id to the recordings screen in the "room" extra.
        assertEquals(room, intent.getStringExtra("room"))

        val screen = Robolectric.buildActivity(CallRecordingActivity::class.java, intent).setup().get()
        val item = rows(screen.findViewById(R.id.recHistory), 1).getChildAt(0)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.txtCallRecords).visibility)
        item.findViewById<View>(R.id.btnNoteDownload).performClick()
        // The play button becoming visible is taken as the end of the download.
        TestBackend.waitFor("the download") { item.findViewById<View>(R.id.btnPlay).visibility == View.VISIBLE }
        // The local file is located from the room's stored call record; single() also fails the
        // test unless the upload produced exactly one record.
        val file = AudioRecordingManager.getLocalAudioFile(synchronized(server.store()) { server.store().rooms[room]!!.callRecords.single() })
        assertTrue(file.readBytes().contentEquals(audio))

        // The device's player stands in: it knows the downloaded file as a 5 s recording.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.absolutePath), ShadowMediaPlayer.MediaInfo(5000, 0))
        item.findViewById<View>(R.id.btnPlay).performClick()
        assertTrue(AudioRecordingManager.mediaPlayer!!.isPlaying)
        // The play button turning unselected is what the test takes as the screen showing
        // playback.
        TestBackend.waitFor("the play button to show playing") { !item.findViewById<View>(R.id.btnPlay).isSelected }
    }

    companion object {
        /**
         * The astrologer's phone that endedSession signs in with.
         */
        const val ASTRO = "9000000005"
    }
}
