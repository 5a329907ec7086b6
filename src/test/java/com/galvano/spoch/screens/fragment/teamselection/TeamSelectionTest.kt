/*
 * Signs in and picks a team, then checks that home opens for it. It then goes back to team
 * selection through the menu and picks another team. Each step is confirmed twice: by which
 * fragment sits in the activity's container, and by the name of teamManager's current team.
 */
package com.galvano.spoch.screens.fragment.teamselection

import com.galvano.spoch.R
import com.galvano.spoch.main.ui.screens.userCentralActivity.UserCentralActivity
import com.galvano.spoch.screens.fragment.home.HomeFragment
import com.galvano.spoch.testing.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** The user's teams are listed after sign-in; picking one opens its home; the menu switches team later. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TeamSelectionTest {

    /**
     * Returns the fragment currently in R.id.container, where the activity places team selection
     * and home in turn.
     */
    private fun UserCentralActivity.screen() = supportFragmentManager.findFragmentById(R.id.container)

    @Test
    fun pickingATeamOpensItsHomeAndTheMenuSwitchesToAnother() {
        val driver = AppDriver()
        driver.launch()
        driver.signIn("coach@example.test", "Coach-Pass-1")

        driver.pickTeam("Blue Falcons")
        val activity = driver.current as UserCentralActivity
        driver.waitUntil { activity.screen() is HomeFragment }
        // The name check shows the pick reached teamManager, not only the screen.
        assertEquals("Blue Falcons", activity.teamManager.currentTeam!!.name)

        // The tap on menu_item_invite is what brings TeamSelectionFragment back in this flow.
        driver.click(R.id.menu_item_invite)
        driver.waitUntil { activity.screen() is TeamSelectionFragment }
        driver.pickTeam("Green Herons")
        driver.waitUntil { activity.screen() is HomeFragment }
        assertEquals("Green Herons", activity.teamManager.currentTeam!!.name)
    }
}
