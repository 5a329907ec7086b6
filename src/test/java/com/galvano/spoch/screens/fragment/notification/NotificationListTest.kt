package com.galvano.spoch.screens.fragment.notification

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.galvano.spoch.R
import com.galvano.spoch.networks.ServiceGenerator
import com.galvano.spoch.main.ui.screens.userCentralActivity.UserCentralActivity
import com.galvano.spoch.screens.fragment.home.HomeFragment
import com.galvano.spoch.testing.AppDriver
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** Job 27: home's bell counts the team's new notification and opens the list (tabs Notifications / Uploads) with it. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NotificationListTest {

    @Test
    fun bellCountsTheNewNotificationAndOpensTheListWithIt() {
        val driver = AppDriver()
        driver.launch()
        driver.signIn("coach@example.test", "Coach-Pass-1")
        driver.pickTeam("Blue Falcons")
        val activity = driver.current as UserCentralActivity
        driver.waitUntil { (activity.supportFragmentManager.findFragmentById(R.id.container) as? HomeFragment)?.presenter?.header != null }

        fun toolbar(v: View): Toolbar? = v as? Toolbar ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { toolbar(g.getChildAt(it)) } }
        fun bell() = toolbar(activity.window.decorView)!!.menu.findItem(R.id.action_notifications).actionView!!
        fun badge() = bell().findViewById<TextView>(R.id.badge_text)!!
        driver.waitUntil { badge().isShown && badge().text == "1" }
        check(bell().performClick())
        driver.settle()

        driver.waitUntil { "Ben Player commented on Kick-off drill in Match analysis" in driver.texts() }
        assertTrue(listOf("Notifications", "Uploads").all { it in driver.texts() })
        assertTrue("Should I take the first touch with the left foot?" in driver.texts())

        // the list marks them seen: the team's summary counts nothing new
        val summary = "v1/teams/5f1b00000000000000000001/notifications/summary"
        driver.waitUntil { ServiceGenerator.getApiResource().fetchNotificationsSummary(summary).toBlocking().first().newCount == 0 }
    }
}
