package com.galvano.spoch.screens.fragment.teamselection

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galvano.spoch.R
import com.galvano.spoch.main.ui.screens.userCentralActivity.UserCentralActivity
import com.galvano.spoch.screens.fragment.home.HomeFragment
import com.galvano.spoch.testing.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** Job 7: the user's teams are listed after sign-in; picking one opens its home; the menu switches team later. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TeamSelectionTest {

    private fun UserCentralActivity.screen() = supportFragmentManager.findFragmentById(R.id.container)

    /** Taps the team list's row that shows [name]. */
    private fun pickTeam(driver: AppDriver, name: String) {
        driver.waitUntil { name in driver.texts() }
        val activity = driver.current as UserCentralActivity
        val list: RecyclerView = (activity.screen() as TeamSelectionFragment).binding.teamRecyclerView
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.nameText)?.text == name }
        row.performClick()
        driver.settle()
    }

    @Test
    fun pickingATeamOpensItsHomeAndTheMenuSwitchesToAnother() {
        val driver = AppDriver()
        driver.launch()
        driver.signIn("coach@example.test", "Coach-Pass-1")

        pickTeam(driver, "Blue Falcons")
        val activity = driver.current as UserCentralActivity
        driver.waitUntil { activity.screen() is HomeFragment }
        assertEquals("Blue Falcons", activity.teamManager.currentTeam!!.name)

        driver.click(R.id.menu_item_invite)
        driver.waitUntil { activity.screen() is TeamSelectionFragment }
        pickTeam(driver, "Green Herons")
        driver.waitUntil { activity.screen() is HomeFragment }
        assertEquals("Green Herons", activity.teamManager.currentTeam!!.name)
    }
}
