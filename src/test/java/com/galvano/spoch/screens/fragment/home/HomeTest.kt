package com.galvano.spoch.screens.fragment.home

import com.galvano.spoch.R
import com.galvano.spoch.main.ui.screens.userCentralActivity.UserCentralActivity
import com.galvano.spoch.testing.AppDriver
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** Job 8: a team's home shows its latest threads; a team without threads shows the empty view. */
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
}
