/*
 * Edits the astrologer's profile and checks that the change survives reopening the screen. open
 * builds the screen from a tile's intent and waits until the expertise list has rows, which marks
 * the profile data as loaded. The edit test toggles category chips, sets the about text, picks a
 * photo and submits. It then checks the picture URL stored on the server and reopens the screen
 * from a copy of the same intent. A blank about text must be refused with a toast, and the edit
 * form must stay up.
 */
package com.jaltetra.ui.screens_astrologer.profile

import android.Manifest
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jaltetra.R
import com.jaltetra.TestBackend
import com.jaltetra.texts
import com.jaltetra.stub.server.StandInServer
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AstrologerProfileActivityTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = TestBackend.restart()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun tearDown() = TestBackend.stop()

    private fun open(intent: Intent): AstrologerProfileActivity {
        val screen = Robolectric.buildActivity(AstrologerProfileActivity::class.java, intent).setup().get()
        TestBackend.waitFor("the profile") { screen.findViewById<RecyclerView>(R.id.recExpertise).childCount > 0 }
        return screen
    }

    @Test
    fun aProfileEditWithANewPhotoPersistsAcrossARestartOfTheScreen() {
        val intent = TestBackend.openAstrologerTile("9000000001", "Profile")
        assertEquals(AstrologerProfileActivity::class.java.name, intent.component?.className)
        val screen = open(intent)
        // The seeded profile holds these three expertise items and these chat and video prices.
        assertEquals(listOf("Vedic", "Career", "Marriage"), texts(screen.findViewById<RecyclerView>(R.id.recExpertise)))
        assertEquals("₹30/min", screen.findViewById<TextView>(R.id.txtViewChatPrice).text.toString())
        assertEquals("₹35/min", screen.findViewById<TextView>(R.id.txtViewVideo).text.toString())

        screen.viewDataBinding.btnViewProfile.performClick()
        val categories = screen.findViewById<RecyclerView>(R.id.recCategory)
        // Every category is listed, so that the astrologer can choose expertise not yet held.
        TestBackend.waitFor("the categories") { categories.adapter?.itemCount == 8 }
        // Clicking a chip toggles it. Marriage is already held and gets dropped, while Tarot gets
        // added, so Vedic, Career, Marriage becomes Vedic, Career, Tarot.
        for (name in listOf("Marriage", "Tarot")) {
            var chip: View? = null
            TestBackend.waitFor("the $name chip") {
                chip = (0 until categories.childCount).map { categories.getChildAt(it) }.firstOrNull { name in texts(it) }
                // Position 7 is the last of the eight categories; scrolling there binds the chips
                // that start off screen.
                if (chip == null) categories.scrollToPosition(7)
                chip != null
            }
            (chip as ViewGroup).getChildAt(0).performClick()
        }
        screen.findViewById<TextView>(R.id.edAbout).text = "Vedic astrologer, 12 years of practice."
        screen.findViewById<View>(R.id.imgCamera).performClick()
        TestBackend.answerPhotoPick(screen)
        screen.viewDataBinding.btnUpdate.performClick()
        TestBackend.waitFor("the update") { ShadowToast.getTextOfLatestToast() == "Profile updated" }
        // The photo is the astrologer's new picture, as users see it.
        val picture = synchronized(server.store()) { server.store().astros[server.userIdFor("9000000001")]!!["profile"].asString }
        // The picture must differ from the seeded astro1.png URL and must download with content.
        assertTrue(picture, picture != server.store().mediaBase + "astro1.png" && URL(picture).readBytes().isNotEmpty())

        // A copy of the first intent starts a fresh screen, which loads the profile again.
        val again = open(Intent(intent))
        assertEquals("Vedic astrologer, 12 years of practice.", again.findViewById<TextView>(R.id.titleBioValue).text.toString())
        assertEquals(listOf("Vedic", "Career", "Tarot"), texts(again.findViewById<RecyclerView>(R.id.recExpertise)))
    }

    @Test
    fun anEmptyAboutIsRefused() {
        val screen = open(TestBackend.openAstrologerTile("9000000001", "Profile"))
        screen.viewDataBinding.btnViewProfile.performClick()
        // Whitespace alone counts as an empty about text.
        screen.findViewById<TextView>(R.id.edAbout).text = "   "
        screen.viewDataBinding.btnUpdate.performClick()
        assertEquals("Please enter minimum\n info to continue.", ShadowToast.getTextOfLatestToast())
        // After the refusal the edit layout stays visible and the main scroll view stays hidden.
        assertTrue(screen.findViewById<View>(R.id.clUpdateLayout).visibility == View.VISIBLE)
        assertFalse(screen.findViewById<View>(R.id.svMain).visibility == View.VISIBLE)
    }
}
