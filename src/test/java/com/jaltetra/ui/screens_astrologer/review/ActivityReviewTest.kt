package com.jaltetra.ui.screens_astrologer.review

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jaltetra.R
import com.jaltetra.TestBackend
import com.jaltetra.texts
import com.jaltetra.stub.server.Room
import com.jaltetra.stub.server.StandInServer
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ActivityReviewTest {
    private lateinit var server: StandInServer
    private val phone = "9000000003"

    @Before
    fun setUp() {
        server = TestBackend.restart()
        // Replies come back as plain JSON, so call() can parse a response body as it arrives.
        server.setEncryptReplies(false)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun tearDown() = TestBackend.stop()

    private fun call(method: String, path: String, token: String?, body: String? = null): JsonObject {
        val c = URL("http://127.0.0.1:${StandInServer.REST_PORT}/$path").openConnection() as HttpURLConnection
        c.requestMethod = method
        token?.let { c.setRequestProperty("authorization", "Bearer $it") }
        body?.let { c.doOutput = true; c.setRequestProperty("Content-Type", "application/json"); c.outputStream.use { o -> o.write(it.toByteArray()) } }
        return JsonParser.parseString((if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().readText()).asJsonObject
    }

    /** A user who had an ended chat with the astrologer rates it, as the user app's rating screen does. */
    private fun userReviews(text: String): String {
        val user = JsonParser.parseString(server.signIn("9222222222", "user", true)).asJsonObject
        // The room is tied to the astrologer through userIdFor(phone), and the !! throws if that
        // phone has no account on the server.
        val room = Room(server.store().newId(), user["_id"].asString, server.userIdFor(phone)!!, "chat")
        room.status = Room.ENDED
        room.userName = user["name"].asString
        synchronized(server.store()) { server.store().rooms[room.id] = room }
        // The comment text is pasted raw into the JSON body, so text containing a quote or a
        // backslash would produce an invalid body.
        call("POST", "api/v1/submit-astro-rating", user["token"].asString, """{"room_id":"${room.id}","rating":4,"comment":"$text"}""")
        return room.id
    }

    /**
     * This is read without a token, as a user would see it, and it throws if the reply has no data
     * object.
     */
    private fun userViewOfReviews(astrologer: String = phone) =
        call("GET", "api/v1/get-astro-rating/${server.userIdFor(astrologer)}/latest", null)["data"].asJsonObject.getAsJsonArray("review_rating")

    /**
     * Works on row 0 only, and relies on the click having just opened a dialog, because
     * getLatestDialog returns the most recently shown one.
     */
    private fun answer(list: RecyclerView, button: Int, text: String) {
        list.getChildAt(0).findViewById<View>(button).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(R.id.etReply).text = text
        dialog.findViewById<View>(R.id.btnSubmit).performClick()
    }

    @Test
    fun aReplyToAnEarlierReviewShowsOnTheUsersViewOfTheReviews() {
        val intent = TestBackend.openAstrologerTile(SEEDED, "My Reviews")
        // Checks that the dashboard tile leads to this screen before the screen is built from the
        // same intent.
        assertEquals(ActivityReview::class.java.name, intent.component?.className)
        val screen = Robolectric.buildActivity(ActivityReview::class.java, intent).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerViewReview)
        // The newest of the two reviews that the astrologer's earlier chats left.
        TestBackend.waitFor("the reviews") { list.childCount == 2 && texts(list.getChildAt(0)).contains("Clear and kind answers.") }
        assertEquals("Report", list.getChildAt(0).findViewById<TextView>(R.id.btnReport).text.toString())

        answer(list, R.id.btnReply, "Thank you, blessings!")

        TestBackend.waitFor("the reply on screen") { "Thank you, blessings!" in texts(list.getChildAt(0)) }
        // Once a review has a reply, its reply button is hidden, so it can be answered only once.
        assertEquals(View.GONE, list.getChildAt(0).findViewById<View>(R.id.btnReply).visibility)
        val review = userViewOfReviews(SEEDED).first { it.asJsonObject["review"].asString == "Clear and kind answers." }
        assertEquals("Thank you, blessings!", review.asJsonObject["reply"].asString)
    }

    @Test
    fun aReportedReviewReadsReportedAndLeavesTheUsersView() {
        // This astrologer starts with no reviews here, so the seeded one is the only row the test
        // waits for.
        userReviews("Wrong about everything")
        val screen = Robolectric.buildActivity(ActivityReview::class.java, TestBackend.openAstrologerTile(phone, "My Reviews")).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerViewReview)
        TestBackend.waitFor("the review") { list.childCount == 1 }

        answer(list, R.id.btnReport, "Abusive language")

        // The safe calls turn a row that is not bound yet into the text "null", so waitFor keeps
        // polling instead of throwing.
        TestBackend.waitFor("the report on screen") { list.getChildAt(0)?.findViewById<TextView>(R.id.btnReport)?.text.toString() == "Reported" }
        // A reported review is dropped from the users' list, and here that list held only this
        // review.
        assertEquals(0, userViewOfReviews().size())
    }

    companion object {
        /** An astrologer whose earlier chats left two reviews. */
        const val SEEDED = "9000000007"
    }
}
