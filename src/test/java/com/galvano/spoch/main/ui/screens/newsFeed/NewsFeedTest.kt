package com.galvano.spoch.main.ui.screens.newsFeed

import android.view.View
import com.galvano.spoch.R
import com.galvano.spoch.main.ui.screens.userCentralActivity.UserCentralActivity
import com.galvano.spoch.testing.AppDriver
import com.galvano.spoch.testing.TestServer
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** Job 9: the menu's news opens the team's news feed. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NewsFeedTest {

    /** Opening the feed marks the news seen in the stub server: the next test gets a fresh seed. */
    @After
    fun reseed() = TestServer.stop()

    /** Signs in as the coach, opens Blue Falcons' home and the menu's news; returns the feed's window. */
    private fun openFeed(driver: AppDriver): View {
        driver.launch()
        driver.signIn("coach@example.test", "Coach-Pass-1")
        driver.pickTeam("Blue Falcons")
        val activity = driver.current as UserCentralActivity
        driver.click(R.id.menu_item_profile)
        val feed = { activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<NewsFeedFragment>().firstOrNull() }
        driver.waitUntil { feed()?.dialog?.isShowing == true }
        return feed()!!.dialog!!.window!!.decorView
    }

    @Test
    fun theMenusNewsListsTheTeamsNews() {
        val driver = AppDriver()
        val window = openFeed(driver)
        // the team's news in stubs/server/seed.json
        driver.waitUntil { "Season kick-off meeting" in driver.texts(window) }
        // closed, as a user leaves it: its endless top bar shimmer would hold Compose's frame clock into the next test
        (driver.current as UserCentralActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<NewsFeedFragment>().single().dismiss()
        driver.settle()
    }
}
