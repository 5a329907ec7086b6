package com.galvano.spoch.screens.fragment.home

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.galvano.spoch.R
import com.galvano.spoch.main.ui.screens.userCentralActivity.UserCentralActivity
import com.galvano.spoch.screens.dialog.homesearch.HomeSearchDialog
import com.galvano.spoch.screens.dialog.textsearch.TextSearchDialog
import com.galvano.spoch.testing.AppDriver
import com.galvano.spoch.testing.TestServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/** A team's home shows its latest threads; a team without threads shows the empty view; home search finds a thread;
 * meeting mode; the renewal notice. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HomeTest {

    /** Team settings changed in the stub server: the next test gets a fresh seed. */
    @After
    fun reseed() = TestServer.stop()

    /** Signs in as the coach and taps the team selection row that shows [team]. */
    private fun openHome(team: String): AppDriver {
        val driver = AppDriver()
        driver.launch()
        driver.signIn("coach@example.test", "Coach-Pass-1")
        driver.pickTeam(team)
        val activity = driver.current as UserCentralActivity
        return driver
    }

    @Test
    fun homeShowsTheTeamsLatestThreads() {
        val driver = openHome("Blue Falcons")
        // the two threads of the team's room in stubs/server/seed.json
        driver.waitUntil { "Corner routine" in driver.texts() }
        assertTrue(driver.texts().toString(), "Kick-off drill" in driver.texts())
        // each row's time is told relative to now (utils/TimeUtil), not by a placeholder
        assertTrue(driver.texts().toString(), "String" !in driver.texts() && driver.texts().count { it.endsWith(" ago") } >= 2)
    }

    @Test
    fun aTeamWithoutThreadsShowsTheEmptyView() {
        val driver = openHome("Green Herons")
        val empty = driver.current.getString(R.string.text_tap_create_thread)
        driver.waitUntil { empty in driver.texts() }
    }

    @Test
    fun homeSearchFindsAThreadByItsTitle() {
        val driver = openHome("Blue Falcons")
        val activity = driver.current as UserCentralActivity
        driver.waitUntil { (activity.supportFragmentManager.findFragmentById(R.id.container) as? HomeFragment)?.presenter?.header != null }
        fun toolbar(v: View): Toolbar? = v as? Toolbar ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { toolbar(g.getChildAt(it)) } }
        // the toolbar's search item
        check(toolbar(activity.window.decorView)!!.menu.performIdentifierAction(R.id.action_home_search, 0))
        driver.settle()
        val search = activity.supportFragmentManager.findFragmentByTag("HomeSearchDialogXA") as HomeSearchDialog
        search.searchInput.setText("corner")
        // its last row searches the threads for the query
        val row = String.format(driver.current.getString(R.string.home_search_no_results_label), "corner")
        val window = search.dialog!!.window!!.decorView
        driver.waitUntil { row in driver.texts(window) }
        fun withText(v: View): View? = if (v is TextView && v.text.toString() == row) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { withText(g.getChildAt(it)) } }
        var tap = withText(window)
        while (tap != null && !tap.hasOnClickListeners()) tap = tap.parent as? View
        tap!!.performClick()
        driver.settle()

        val found = activity.supportFragmentManager.fragments.filterIsInstance<TextSearchDialog>().single()
        val results = found.dialog!!.window!!.decorView
        driver.waitUntil { "Corner routine" in driver.texts(results) }
        assertFalse("Kick-off drill" in driver.texts(results))
    }

    private fun AppDriver.home() = (current as UserCentralActivity).supportFragmentManager.findFragmentById(R.id.container) as HomeFragment

    /** Confirms the meeting mode dialog that the tap opened. */
    private fun AppDriver.confirm() {
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.id_7f0a06dc)!!.performClick()
        settle()
    }

    /**
     * On a team that hides its editors' names (set in the stub server, as its administrator would), home offers meeting
     * mode below its pages; started, the meeting mode mark shows above them instead; tapped, meeting mode ends.
     */
    @Test
    fun meetingModeIsStartedAndEndedFromHome() {
        TestServer.server.patchTeam(BLUE_FALCONS, """{"hideEditorNames": true}""")
        val driver = openHome("Blue Falcons")
        driver.waitUntil { driver.home().meetingModeBottomView!!.isShown }
        assertTrue(driver.current.getString(R.string.meeting_mode) in driver.texts(driver.home().meetingModeBottomView!!))
        assertFalse(driver.home().meetingModeTopView!!.isShown)
        // Home paused and resumed without being stopped (as under a system dialog) still shows the changes.
        driver.controllers.last().pause().resume()
        driver.settle()

        driver.click(R.id.meetingModeStart)
        driver.confirm()
        driver.waitUntil { driver.home().meetingModeTopView!!.isShown && !driver.home().meetingModeBottomView!!.isShown }

        driver.click(R.id.meetingModeShow)
        driver.confirm()
        driver.waitUntil { driver.home().meetingModeBottomView!!.isShown && !driver.home().meetingModeTopView!!.isShown }
    }

    /**
     * A plan in its renewal period whose next period is not confirmed (set in the stub server, as the billing side
     * would) shows its administrator the renewal notice with the renewal date; a tap opens the team's subscription page.
     */
    @Test
    fun anUnconfirmedRenewalShowsTheAdministratorTheRenewalNotice() {
        TestServer.server.patchTeam(BLUE_FALCONS, """{"plan": {"currentPeriod": {"isRenewalPeriod": true}, "nextPeriod": {"subscriptionConfirmed": false}}}""")
        val driver = openHome("Blue Falcons")
        // the plan's next renewal in stubs/server/seed.json
        val date = DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.ENGLISH).format(Instant.parse("2026-01-01T00:00:00Z").atZone(ZoneId.systemDefault()))
        val notice = driver.current.getString(R.string.renewal_notice_text, date)
        driver.waitUntil { notice in driver.texts() }

        driver.clickText(notice)
        val opened = driver.startedIntents.last()
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertTrue(opened.dataString, opened.dataString!!.startsWith("https://portal.example/teams/$BLUE_FALCONS/subscription"))
    }

    /**
     * A member who graduated from the team (marked in the stub server, as the team's history would: the user's team
     * then comes without a role) sees its threads tab as plain threads and no notifications bell.
     */
    @Test
    fun aGraduatedMemberSeesTheTeamWithoutNotifications() {
        TestServer.server.patchTeam(BLUE_FALCONS, """{"graduated": "5f1a00000000000000000002"}""")
        val driver = AppDriver()
        driver.launch()
        driver.signIn("player@example.test", "Player-Pass-1")
        // tapped by hand: pickTeam waits for "Latest threads", which this home does not show
        driver.waitUntil { "Blue Falcons" in driver.texts() }
        driver.clickText("Blue Falcons")
        val threads = driver.current.getString(R.string.string_7f130180)
        driver.waitUntil { threads in driver.texts() && driver.home().presenter?.header != null }
        assertFalse("Latest threads" in driver.texts())
        fun toolbar(v: View): Toolbar? = v as? Toolbar ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { toolbar(g.getChildAt(it)) } }
        driver.waitUntil { !toolbar(driver.current.window.decorView)!!.menu.findItem(R.id.action_notifications).isVisible }
    }

    companion object {
        const val BLUE_FALCONS = "5f1b00000000000000000001"
    }
}
