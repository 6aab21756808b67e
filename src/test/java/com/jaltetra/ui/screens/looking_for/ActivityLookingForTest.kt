/*
 * Opens the looking-for screen with a Tarot Category passed as the category extra, and checks that
 * the astrologer list holds only the four seeded readers with that skill. The user is signed in
 * during setUp, before the screen is built. The test waits for the count, then for laid-out rows,
 * and scans each row's text for the names of astrologers who lack the skill.
 */
package com.jaltetra.ui.screens.looking_for

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jaltetra.R
import com.jaltetra.TestBackend
import com.jaltetra.texts
import com.jaltetra.model.Category
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ActivityLookingForTest {
    @Before
    fun setUp() {
        TestBackend.restart()
        TestBackend.signIn("9811111111")
    }

    @After
    fun tearDown() = TestBackend.stop()

    @Test
    fun aCategoryShowsOnlyAstrologersWithThatSkill() {
        val tarot = Category("cat7", "Tarot", "#9C27B0", "Tarot guidance", false, null)
        val intent = Intent(RuntimeEnvironment.getApplication(), ActivityLookingFor::class.java).putExtra("category", tarot)
        val screen = Robolectric.buildActivity(ActivityLookingFor::class.java, intent).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recView)

        // Seeded Tarot readers: Meera Joshi, Sarah Bloom, Farah Khan, Nora Hale.
        TestBackend.waitFor("the Tarot list") { list.adapter?.itemCount == 4 }
        assertEquals("Tarot", screen.findViewById<TextView>(R.id.txtLookingFor).text.toString())
        // childCount counts only rows that are laid out, so the check waits for them, and none of
        // the three other names may appear among them.
        TestBackend.waitFor("rows laid out") { list.childCount > 0 }
        val shown = (0 until list.childCount).flatMap { texts(list.getChildAt(it)) }
        listOf("Acharya Devesh", "Pandit Raghav", "Anita Sen").forEach { other ->
            assertEquals(false, shown.any { it.contains(other) })
        }
    }
}
