package com.galvano.spoch.screens.fragment.home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.galvano.spoch.R
import com.galvano.spoch.main.ui.screens.userCentralActivity.UserCentralActivity
import com.galvano.spoch.screens.dialog.homesearch.HomeSearchDialog
import com.galvano.spoch.screens.dialog.textsearch.TextSearchDialog
import com.galvano.spoch.testing.AppDriver
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** Job 8: a team's home shows its latest threads; a team without threads shows the empty view; home search finds a thread. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HomeTest {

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
}
