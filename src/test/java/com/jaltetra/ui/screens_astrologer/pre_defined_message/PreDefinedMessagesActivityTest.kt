/*
 * Walks a quick reply through add, edit and delete on the astrologer's list screen. The list
 * starts its add/edit screen for a result. submit builds that screen from the started intent,
 * fills it in and submits it, waits for it to finish, then feeds its result code back to the list.
 * The list must then show the change. Deletion goes through a confirmation dialog, and a blank
 * message must leave the edit screen open.
 */
package com.jaltetra.ui.screens_astrologer.pre_defined_message

import android.Manifest
import android.app.Activity
import android.view.View
import android.widget.TextView
import com.jaltetra.R
import com.jaltetra.TestBackend
import com.jaltetra.withText
import com.jaltetra.texts
import com.jaltetra.databinding.ActivityPreDefinedMessagesBinding
import com.jaltetra.ui.screens_astrologer.welcome_message.WelcomeMessageActivity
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
class PreDefinedMessagesActivityTest {
    @Before
    fun setUp() {
        TestBackend.restart()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun tearDown() = TestBackend.stop()

    /** Splash with a stored astrologer → dashboard → the named home tile; the intent the tile starts. */

    /** Runs the add/edit screen the list started, types the message and returns its result to the list. */
    private fun submit(list: Activity, message: String) {
        // The list launches the editor for a result, so the started intent is taken from the
        // result queue and must name the add/edit screen.
        val started = shadowOf(list).nextStartedActivityForResult
        assertEquals(WelcomeMessageActivity::class.java.name, started.intent.component?.className)
        val edit = Robolectric.buildActivity(WelcomeMessageActivity::class.java, started.intent).setup().get()
        edit.findViewById<TextView>(R.id.etDescription).text = message
        edit.findViewById<View>(R.id.btnSubmit).performClick()
        // The editor finishing is taken as the save having completed.
        TestBackend.waitFor("the save") { edit.isFinishing }
        // Only the result code is passed back, with no data, so the list's change must come from
        // its own handling of that result.
        shadowOf(list).receiveResult(started.intent, shadowOf(edit).resultCode, null)
    }

    @Test
    fun aQuickReplyAddedEditedAndDeletedShowsEachChange() {
        val intent = TestBackend.openAstrologerTile("9000000002", "Quick Replies")
        assertEquals(PreDefinedMessagesActivity::class.java.name, intent.component?.className)
        val list = Robolectric.buildActivity(PreDefinedMessagesActivity::class.java, intent).setup().get()
        val binding = list.viewDataBinding as ActivityPreDefinedMessagesBinding
        val rows = binding.recyclerView
        // A fresh astrologer starts with no replies, so the empty layout must show before anything
        // is added.
        TestBackend.waitFor("the empty list") { binding.emptyLayout.visibility == View.VISIBLE }

        binding.btnAdd.performClick()
        submit(list, "Namaste, I am reading your chart now.")
        TestBackend.waitFor("the new reply") { rows.childCount == 1 && "Namaste, I am reading your chart now." in texts(rows) }
        assertEquals(View.GONE, binding.emptyLayout.visibility)

        // Editing goes through the same editor and submit path as adding, and the row count must
        // stay at one.
        rows.getChildAt(0).findViewById<View>(R.id.imgEdit).performClick()
        submit(list, "Please share your birth time.")
        TestBackend.waitFor("the edited reply") { "Please share your birth time." in texts(rows) }
        assertEquals(1, rows.childCount)

        rows.getChildAt(0).findViewById<View>(R.id.imgDelete).performClick()
        val confirm = ShadowDialog.getLatestDialog()
        // The dialog's Yes button is found by its text inside the dialog's window.
        confirm.window!!.decorView.let { root ->
            withText(root, "Yes")!!.performClick()
        }
        // The list's diff lands a frame after the empty view shows.
        TestBackend.waitFor("the empty list again") { binding.emptyLayout.visibility == View.VISIBLE && rows.childCount == 0 }
    }

    @Test
    fun anEmptyMessageIsNotSent() {
        val list = Robolectric.buildActivity(PreDefinedMessagesActivity::class.java, TestBackend.openAstrologerTile("9000000002", "Quick Replies")).setup().get()
        (list.viewDataBinding as ActivityPreDefinedMessagesBinding).btnAdd.performClick()
        val started = shadowOf(list).nextStartedActivityForResult
        val edit = Robolectric.buildActivity(WelcomeMessageActivity::class.java, started.intent).setup().get()
        edit.findViewById<View>(R.id.btnSubmit).performClick()
        // The main looper is drained so that any finish posted by the click would already have
        // happened before the check.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(false, edit.isFinishing)
    }
}
