package com.jaltetra.ui.screens.dashboard

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jaltetra.R
import com.jaltetra.TestBackend
import com.jaltetra.texts
import com.jaltetra.ui.base.Global
import com.jaltetra.withText
import com.jaltetra.ui.adapter.AstroMainAdapter
import com.jaltetra.ui.screens.bookmark.ActivityBookmark
import org.robolectric.shadows.ShadowDialog
import com.jaltetra.stub.server.StandInServer
import com.jaltetra.ui.screens.add_cash.AddCashActivity
import com.jaltetra.ui.screens.webPage.WebPagesActivity
import com.jaltetra.ui.screens.dashboard.chat_fragment.FilterBottomSheet
import com.jaltetra.ui.screens.dashboard.meditate_fragment.MeditateActivity
import com.jaltetra.ui.screens.login_signup.LoginSignUpActivity
import com.jaltetra.ui.screens.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DashboardActivityTest {
    /**
     * Replaced in every setUp; tests use it to credit a wallet or read the store directly.
     */
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        // The returned server is kept so later credits and store reads reach the same backend the
        // app calls.
        server = TestBackend.restart()
        // Granted on the application shadow before any activity is built, so the dashboard starts
        // with the permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun tearDown() {
        Global.screen_deep_link = null // a link a failed test left parked would open on the next dashboard
        // Runs after the deep link is cleared, so even a failed test leaves neither a parked link
        // nor a running backend behind.
        TestBackend.stop()
    }

    /** Waits with the main looper's clock moving, since the dashboard loads its list 500 ms after resume. */
    private fun waitFor(what: String, done: () -> Boolean) =
        TestBackend.waitFor(what) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); done() }

    /**
     * A caller that will call recreate() later passes its own controller; otherwise a fresh
     * activity is built and set up. It returns only once the list has items and at least one
     * laid-out row, and the recGuide categories have items.
     */
    private fun dashboard(controller: ActivityController<DashboardActivity> = Robolectric.buildActivity(DashboardActivity::class.java).setup()): DashboardActivity {
        val dash = controller.get()
        waitFor("the first page and the categories") {
            // Elvis binds tighter than the comparison, so a missing adapter reads as 0 items.
            // childCount > 0 also makes sure firstRow has a row to read.
            list(dash).adapter?.itemCount ?: 0 > 0 && list(dash).childCount > 0 &&
                dash.findViewById<RecyclerView>(R.id.recGuide).adapter?.itemCount ?: 0 > 0
        }
        return dash
    }

    private fun list(dash: DashboardActivity) = dash.findViewById<RecyclerView>(R.id.recAstroList)

    /**
     * Reads the first attached child view, which is not always adapter position 0 once the list
     * has scrolled; callers check childCount first.
     */
    private fun firstRow(dash: DashboardActivity) = texts(list(dash).getChildAt(0))

    /** The astrologer rows of the list, without the special sections between them. */
    private fun astrologers(dash: DashboardActivity) =
        (list(dash).adapter as AstroMainAdapter).currentList.count { it is AstroMainAdapter.UiModel.AstroItem }

    @Test
    fun aSignedInUserReachesTheDashboardFromSplash() {
        TestBackend.signIn("9811111111")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitFor("splash to move on") {
            // Only peeks, so the intent stays queued for the assertion below to take.
            shadowOf(splash).peekNextStartedActivity() != null
        }
        // nextStartedActivity removes the intent it returns, so a later peek on this splash would
        // see nothing.
        assertEquals(DashboardActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }

    @Test
    fun aDeepLinkParkedBySplashOpensItsScreenFromTheDashboard() {
        TestBackend.signIn("9811111111")
        val link = Intent(Intent.ACTION_VIEW, android.net.Uri.parse("starlume://appopen?screen=meditation"))
        // The VIEW intent is what SplashActivity receives as its own intent.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, link).setup().get()
        waitFor("splash to move on") { shadowOf(splash).peekNextStartedActivity() != null }
        // The dashboard is built from the exact intent splash started, so anything splash put in
        // that intent reaches it.
        val dash = Robolectric.buildActivity(DashboardActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()

        waitFor("the meditation screen") { shadowOf(dash).peekNextStartedActivity() != null }
        assertEquals(MeditateActivity::class.java.name, shadowOf(dash).nextStartedActivity.component?.className)
    }

    @Test
    fun aSecondWalletLinkOpensAddCashWithItsCode() {
        TestBackend.signIn("9811111111")
        // Runs the whole splash, dashboard, add-cash chain for one link and returns the AddCash
        // intent once its target class has been checked.
        fun addCashFrom(link: String): Intent {
            val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, android.net.Uri.parse(link))).setup().get()
            waitFor("splash to move on") { shadowOf(splash).peekNextStartedActivity() != null }
            val dash = Robolectric.buildActivity(DashboardActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
            waitFor("add cash") { shadowOf(dash).peekNextStartedActivity() != null }
            return shadowOf(dash).nextStartedActivity.also { assertEquals(AddCashActivity::class.java.name, it.component?.className) }
        }
        // value=250 in the link must arrive as the double extra 250.0.
        assertEquals(250.0, addCashFrom("starlume://appopen?screen=wallet&value=250").getDoubleExtra("AMOUNT_TO_ADD", 0.0), 0.0)

        val second = addCashFrom("starlume://appopen?screen=wallet&action=WELCOME50")
        // The default of -1.0 tells a missing extra apart from one set to 0.0, so a zero here
        // proves the amount was set.
        assertEquals(0.0, second.getDoubleExtra("AMOUNT_TO_ADD", -1.0), 0.0)
        // The link's action value arrives as the promo_code extra.
        assertEquals("WELCOME50", second.getStringExtra("promo_code"))
    }

    @Test
    fun theDashboardListsAstrologersWithTheSpecialSectionsAndLoadsPage2OnScroll() {
        TestBackend.signIn("9811111111")
        val dash = dashboard()
        // 13 items are the 10 astrologers of page 1 plus 3 special sections.
        waitFor("the special sections") { list(dash).adapter!!.itemCount == 13 }
        assertEquals(10, astrologers(dash))
        // Regional guides after the 3rd astrologer: Pandit Raghav is the one online for chat.
        list(dash).scrollToPosition(3)
        // The holder at position 3 exists only after the scroll has bound it; positions 0 to 2 are
        // the first three astrologers.
        waitFor("the regional guides") { list(dash).findViewHolderForAdapterPosition(3) != null }
        val row = list(dash).findViewHolderForAdapterPosition(3)!!.itemView
        val regional = texts(row)
        assertTrue(regional.toString(), "Regional Guides" in regional && regional.any { it.contains("Pandit Raghav") })
        // Its own "View all", the only one shown in the row, opens the section's list.
        val viewAll = row.findViewById<TextView>(R.id.tvViewAllRegional)
        // A width above 0 shows the label was really laid out, not just flagged visible.
        assertTrue(viewAll.isShown && viewAll.width > 0 && !row.findViewById<View>(R.id.tvViewAllGlobal).isShown)
        viewAll.performClick()
        // Taking this intent empties the queue, so the null check after the Chat tap sees only
        // what that tap started.
        assertEquals("is_regional_guides", shadowOf(dash).nextStartedActivity.getStringExtra("astro_key"))
        // A card's Chat area asks to connect, not for the profile: the new user's empty wallet opens the recharge sheet.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        row.findViewById<View>(R.id.constConnecting).performClick()
        waitFor("the recharge sheet") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.imgCancel) != null }
        assertEquals(null, shadowOf(dash).peekNextStartedActivity())

        // Scrolling 100,000 px goes well past the end of page 1, then back 10 px and down again,
        // so the bottom is reached twice.
        list(dash).scrollBy(0, 100_000)
        list(dash).scrollBy(0, -10) // the bottom reached again while page 2 is on its way
        list(dash).scrollBy(0, 100_000)

        // 12 astrologers means page 2 added two; a repeated page-2 load would push the count
        // higher.
        waitFor("page 2") { astrologers(dash) == 12 }
        // 15 = 12 astrologers + the same 3 sections.
        assertEquals(15, list(dash).adapter!!.itemCount)
        assertEquals(true, dash.getViewModel().isLastPage().value) // page 3 was not asked for
    }

    @Test
    fun aSortAndASkillFilterChangeTheList() {
        TestBackend.signIn("9811111111")
        // Kept so recreate() can rotate this same activity at the end.
        val controller = Robolectric.buildActivity(DashboardActivity::class.java).setup()
        val dash = dashboard(controller)
        dash.findViewById<View>(R.id.ivFilter).performClick()
        waitFor("the filter sheet") { dash.supportFragmentManager.findFragmentByTag("FilterBottomSheet")?.view != null }
        val sheet = dash.supportFragmentManager.findFragmentByTag("FilterBottomSheet") as FilterBottomSheet
        val options = sheet.requireView().findViewById<RecyclerView>(R.id.rvFilterOptions)
        // Four sort rows; index 3 is the fourth.
        waitFor("sort options") { options.childCount == 4 }
        options.getChildAt(3).findViewById<View>(R.id.radioBtn).performClick() // Price: Low to High
        sheet.requireView().findViewById<View>(R.id.btnApply).performClick()

        // Gopal Mishra first in the first row shows the low-to-high price order was applied.
        waitFor("the cheapest first") { list(dash).childCount > 0 && firstRow(dash).any { it.contains("Gopal Mishra") } }

        dash.findViewById<View>(R.id.ivFilter).performClick()
        // Set inside the polling lambda, because the wait returns only a boolean and not the sheet
        // it found.
        lateinit var again: FilterBottomSheet
        waitFor("the filter sheet again") {
            // A new sheet instance is shown for each tap; the identity check skips the first,
            // closed one.
            val open = dash.supportFragmentManager.fragments.filterIsInstance<FilterBottomSheet>().lastOrNull { it.view != null }
            if (open != null && open !== sheet) again = open
            // The wait also needs all three filter tabs bound before a tab is tapped.
            open != null && open !== sheet && open.requireView().findViewById<RecyclerView>(R.id.rvFilterTabs).childCount == 3
        }
        // Tab index 1 is the Skill tab, which fills the options with skills.
        again.requireView().findViewById<RecyclerView>(R.id.rvFilterTabs).getChildAt(1).performClick() // Skill
        val skills = again.requireView().findViewById<RecyclerView>(R.id.rvFilterOptions)
        // The first skill row must read Love before its checkbox is tapped.
        waitFor("skill options") { skills.childCount > 0 && texts(skills.getChildAt(0)).contains("Love") }
        skills.getChildAt(0).findViewById<View>(R.id.checkBox).performClick()
        again.requireView().findViewById<View>(R.id.btnApply).performClick()

        // Love: Meera Joshi (20), Karthik Iyer (25) and Nora Hale (45), still cheapest first.
        waitFor("the love list") { astrologers(dash) == 3 && firstRow(dash).any { it.contains("Meera Joshi") } }
        // After a sort and one skill the badge reads 1.
        assertEquals("1", dash.findViewById<TextView>(R.id.tvFilterBadge).text.toString())

        dash.findViewById<View>(R.id.ivFilter).performClick()
        waitFor("a third filter sheet") { dash.supportFragmentManager.fragments.filterIsInstance<FilterBottomSheet>().any { it.view != null } }
        controller.recreate() // a rotation: the rebuilt sheet has no options or callback, so it closes
        // controller.get() returns the recreated activity, not dash, so the check looks at the
        // rebuilt fragment manager.
        waitFor("the rebuilt sheet to close") { controller.get().supportFragmentManager.fragments.none { it is FilterBottomSheet } }
    }

    @Test
    fun aGuestTappingALoginGatedTileLandsOnLogin() {
        // No signIn, so the dashboard runs as a guest.
        val dash = dashboard()
        dash.findViewById<View>(R.id.clDailyHoroscope).performClick()
        assertEquals(LoginSignUpActivity::class.java.name, shadowOf(dash).nextStartedActivity.component?.className)
    }

    @Test
    fun theWalletBadgeShowsTheBalanceAndLeadsToAddCash() {
        // signIn returns the account, whose user_id receives a 150 credit before the dashboard
        // first loads.
        server.credit(TestBackend.signIn("9811111111").user_id, 150.0)
        val dash = dashboard()
        // Polled until the badge shows the balance with two decimals.
        waitFor("the balance") { dash.findViewById<TextView>(R.id.tvWalletBadge).text.toString() == "₹150.00" }

        dash.findViewById<View>(R.id.walletBadgeLayout).performClick()
        assertEquals(AddCashActivity::class.java.name, shadowOf(dash).nextStartedActivity.component?.className)
    }

    @Test
    fun theMagicOfTheDayOpensIsBookmarkedSharedAndRemovedFromTheBookmarks() {
        val user = TestBackend.signIn("9811111111")
        val controller = Robolectric.buildActivity(DashboardActivity::class.java).setup()
        val dash = dashboard(controller)
        dash.findViewById<View>(R.id.fabMagic).performClick()
        // Looked up again on every call, so each read sees the dialog's current view.
        fun dialog() = dash.supportFragmentManager.findFragmentByTag("MagicDialog")?.view
        waitFor("the magic cards") { dialog()?.findViewById<RecyclerView>(R.id.questionRecyclerView)?.adapter?.itemCount ?: 0 > 0 }

        dialog()!!.findViewById<View>(R.id.btnBookmark).performClick()
        waitFor("the bookmark") {
            // The icon switching to the selected bookmark resource shows the bookmark was saved.
            shadowOf(dialog()!!.findViewById<android.widget.ImageView>(R.id.btnBookmark).drawable).createdFromResId == R.drawable.ic_selected_bookmark
        }

        dialog()!!.findViewById<View>(R.id.btnShare).performClick()
        // The started intent is a chooser; the send intent with the text is inside it as
        // EXTRA_INTENT.
        val shared = shadowOf(dash).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text must contain the subtitle shown on the card.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains(dialog()!!.findViewById<TextView>(R.id.subtitle).text))
        controller.recreate() // a rotation: the rebuilt dialog has no cards, so it closes
        // Checks the recreated activity from controller.get(), where the rebuilt dialog must be
        // gone.
        waitFor("the rebuilt dashboard") { controller.get().supportFragmentManager.findFragmentByTag("MagicDialog") == null }

        // The remedy is listed in the bookmarks, and removing it there empties the list.
        val bookmarks = Robolectric.buildActivity(ActivityBookmark::class.java).setup().get()
        val rows = bookmarks.findViewById<RecyclerView>(R.id.recBookmark)
        // The Remedy tab is tapped on every poll until its list shows exactly one row.
        waitFor("the bookmarked remedy") { bookmarks.findViewById<View>(R.id.tvRemedy).performClick(); rows.adapter?.itemCount == 1 }
        // Measures and lays the list out at 1080 x 2000 by hand so its first row exists as a child
        // view.
        rows.measure(0, 0)
        rows.layout(0, 0, 1080, 2000)
        rows.getChildAt(0).findViewById<View>(R.id.btnPlayDay).performClick()
        // Confirms the removal in the dialog by its Yes button.
        withText(ShadowDialog.getLatestDialog().window!!.decorView, "Yes")!!.performClick()
        waitFor("the removal") { rows.adapter!!.itemCount == 0 }
        // Locks the store as the server's own hooks do; a null or an empty remedy list both count
        // as removed.
        assertTrue(synchronized(server.store()) { server.store().bookmarksOf(user.user_id)["remedy"].isNullOrEmpty() })
    }

    @Test
    fun theDrawerOpensItsPagesAndTheShareLinkAndAGuestGetsTheShortMenu() {
        fun menu(dash: DashboardActivity) = dash.findViewById<RecyclerView>(R.id.rv_sidemenu)
        fun tap(dash: DashboardActivity, name: String) {
            val drawer = dash.findViewById<androidx.drawerlayout.widget.DrawerLayout>(R.id.drawer_layout)
            dash.findViewById<View>(R.id.constMenu).performClick()
            drawer.openDrawer(androidx.core.view.GravityCompat.START, false) // ends the slide, which only drawing moves
            // A row as the menu's own adapter makes and binds it (Robolectric lays out only the first rows of the drawer)
            val menuAdapter = menu(dash).adapter as com.jaltetra.ui.adapter.SideMenuAdapter
            // Makes and binds a row straight from the adapter for the entry named, then taps its
            // main layout.
            val row = menuAdapter.onCreateViewHolder(menu(dash), 0)
            menuAdapter.onBindViewHolder(row, menuAdapter.currentList.indexOfFirst { it.name == name })
            row.itemView.findViewById<View>(R.id.clMainLayout).performClick()
        }
        // A guest's drawer has 6 entries; once signed in the same drawer lists 10.
        assertEquals(6, menu(dashboard()).adapter!!.itemCount)

        TestBackend.signIn("9811111111")
        val dash = dashboard()
        assertEquals(10, menu(dash).adapter!!.itemCount)
        tap(dash, "Privacy Policy")
        val page = shadowOf(dash).nextStartedActivity
        assertEquals(WebPagesActivity::class.java.name, page.component?.className)
        // The menu entry opens the in-app web page with this exact URL.
        assertEquals("https://starchart.example/privacy-policy?mobile=true", page.getStringExtra("URL"))

        tap(dash, "Share app")
        // The share text is built before the chooser starts, so the test waits for the intent to
        // appear.
        waitFor("the share sheet") { shadowOf(dash).peekNextStartedActivity() != null }
        val text = shadowOf(dash).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // Only checks that a link starting with http is in the shared text.
        assertTrue(text, text.contains("Link: http"))

        dash.findViewById<View>(R.id.img_nav_telegram).performClick()
        // The Telegram icon starts an intent whose data is this channel URL.
        assertEquals("https://t.me/starchartapp", shadowOf(dash).nextStartedActivity.dataString)
    }
}
