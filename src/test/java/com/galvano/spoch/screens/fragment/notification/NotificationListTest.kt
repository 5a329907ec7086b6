package com.galvano.spoch.screens.fragment.notification

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import com.galvano.spoch.R
import com.galvano.spoch.main.core.FirebaseMessagingListenerService
import com.galvano.spoch.main.ui.screens.userCentralActivity.UserCentralActivity
import com.galvano.spoch.networks.ServiceGenerator
import com.galvano.spoch.screens.fragment.home.HomeFragment
import com.galvano.spoch.screens.fragment.room.Screens
import com.galvano.spoch.screens.fragment.thread.playlist.detail.PlaylistFragment
import com.galvano.spoch.testing.AppDriver
import com.galvano.spoch.testing.TestServer
import com.google.firebase.messaging.RemoteMessage
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.Robolectric

/**
 * Home's bell counts the team's new notification and opens the list (tabs Notifications / Uploads) with it;
 * a notification opens what it points at (a playlist here; a thread: ThreadTest.notificationRowOpensItsThread).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NotificationListTest {

    @After
    fun fresh() = TestServer.stop()

    /** Another member, on their own device, makes a playlist of "Kick-off drill" in its room. */
    private fun playlistMadeBy(email: String, password: String, title: String) {
        TestServer.call(email, password, "POST", "/v1/rooms/$MATCH_ANALYSIS/threads",
            """{"title":"$title","content":{"type":"Playlist","threads":{"items":[{"threadId":"$KICK_OFF_DRILL"}]}}}""")
    }

    /** Home's bell (the notifications item of the toolbar). */
    private fun AppDriver.bell(): View {
        fun toolbar(v: View): Toolbar? = v as? Toolbar ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { toolbar(g.getChildAt(it)) } }
        return toolbar(current.window.decorView)!!.menu.findItem(R.id.action_notifications).actionView!!
    }

    /**
     * Home rebuilds its toolbar menu once its team has loaded, and each rebuild hides the bell's badge until the next
     * count arrives: the count shown is the one that arrives after the menu has settled. Here Ben Player comments once
     * the menu has settled, and his comment's push reaches the coach's device, which fetches the team's count.
     */
    @Test
    fun bellCountsTheNewNotificationAndOpensTheListWithIt() {
        val driver = AppDriver()
        driver.launch()
        driver.signIn("coach@example.test", "Coach-Pass-1")
        driver.pickTeam("Blue Falcons")
        val activity = driver.current as UserCentralActivity
        fun home() = activity.supportFragmentManager.findFragmentById(R.id.container) as? HomeFragment
        fun badge() = driver.bell().findViewById<TextView>(R.id.badge_text)!!
        // settled: the team is loaded, its first count fetched, and the shown menu is the one home prepared last
        driver.waitUntil { home()?.presenter?.header != null && home()!!.presenter.notificationSubscription?.isUnsubscribed == true }
        driver.settle()
        driver.waitUntil { home()!!.badgeText === badge() }

        TestServer.call("player@example.test", "Player-Pass-1", "POST", "/v1/threads/$KICK_OFF_DRILL/comments", """{"body":"Watch the second run"}""")
        val notes = JSONObject(TestServer.call("coach@example.test", "Coach-Pass-1", "GET", "/v1/teams/$BLUE_FALCONS/notifications")).getJSONArray("items")
        val note = (0 until notes.length()).map { notes.getJSONObject(it) }.single { it.optString("commentPreview") == "Watch the second run" }
        val custom = """{"a":{"partitionType":"team","partitionKey":"$BLUE_FALCONS","noteId":"${note.getString("id")}","token":"${note.getString("token")}"}}"""
        Robolectric.setupService(FirebaseMessagingListenerService::class.java).onMessageReceived(RemoteMessage(Bundle().apply { putString("custom", custom) }))

        driver.waitUntil { badge().isShown && badge().text == "2" }
        check(driver.bell().performClick())
        driver.settle()

        driver.waitUntil { "Ben Player commented on Kick-off drill in Match analysis" in driver.texts() }
        assertTrue(listOf("Notifications", "Uploads").all { it in driver.texts() })
        assertTrue("Should I take the first touch with the left foot?" in driver.texts())

        // the list marks them seen: the team's summary counts nothing new
        val summary = "v1/teams/5f1b00000000000000000001/notifications/summary"
        driver.waitUntil { ServiceGenerator.getApiResource().fetchNotificationsSummary(summary).toBlocking().first().newCount == 0 }
    }

    @Test
    fun aNotificationOfAPlaylistOpensThePlaylist() {
        val driver = AppDriver()
        driver.launch()
        playlistMadeBy("analyst@example.test", "Analyst-Pass-1", "Set pieces")
        driver.signIn("coach@example.test", "Coach-Pass-1")
        driver.pickTeam("Blue Falcons")
        check(driver.bell().performClick())
        driver.settle()

        var row: String? = null
        driver.waitUntil { row = driver.texts().firstOrNull { it.startsWith("Chris Analyst created the playlist Set pieces") }; row != null }
        Screens(driver).clickText(row!!)
        val activity = driver.current as FragmentActivity
        driver.waitUntil { activity.supportFragmentManager.findFragmentById(R.id.container) is PlaylistFragment }
        driver.waitUntil { Screens(driver).shown().containsAll(listOf("Set pieces", "Chris Analyst", "Kick-off drill")) }
    }

    companion object {
        const val MATCH_ANALYSIS = "5f1c00000000000000000001"
        const val KICK_OFF_DRILL = "5f1e00000000000000000001"
        const val BLUE_FALCONS = "5f1b00000000000000000001"
    }
}
