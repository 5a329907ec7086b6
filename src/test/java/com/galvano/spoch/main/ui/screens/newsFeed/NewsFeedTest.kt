package com.galvano.spoch.main.ui.screens.newsFeed

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galvano.spoch.R
import com.galvano.spoch.main.ui.screens.userCentralActivity.UserCentralActivity
import com.galvano.spoch.screens.fragment.teamselection.TeamSelectionFragment
import com.galvano.spoch.testing.AppDriver
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** Job 9: the menu's news opens the team's news feed. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NewsFeedTest {

    @Test
    fun theMenusNewsListsTheTeamsNews() {
        val driver = AppDriver()
        driver.launch()
        driver.signIn("coach@example.test", "Coach-Pass-1")
        driver.waitUntil { "Blue Falcons" in driver.texts() }
        val activity = driver.current as UserCentralActivity
        val list: RecyclerView = (activity.supportFragmentManager.findFragmentById(R.id.container) as TeamSelectionFragment).binding.teamRecyclerView
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.nameText)?.text == "Blue Falcons" }.performClick()
        driver.settle()
        driver.waitUntil { "Latest threads" in driver.texts() }
        driver.click(R.id.menu_item_profile)
        val feed = { activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<NewsFeedFragment>().firstOrNull() }
        driver.waitUntil { feed()?.dialog?.isShowing == true }
        // the team's news in stubs/server/seed.json
        driver.waitUntil { "Season kick-off meeting" in driver.texts(feed()!!.dialog!!.window!!.decorView) }
    }
}
