package com.galvano.spoch.screens.fragment.notification

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import com.galvano.spoch.R
import com.galvano.spoch.main.ui.screens.userCentralActivity.UserCentralActivity
import com.galvano.spoch.networks.ServiceGenerator
import com.galvano.spoch.screens.fragment.home.HomeFragment
import com.galvano.spoch.screens.fragment.room.Screens
import com.galvano.spoch.screens.fragment.thread.playlist.detail.PlaylistFragment
import com.galvano.spoch.testing.AppDriver
import com.galvano.spoch.testing.TestServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * Job 27: home's bell counts the team's new notification and opens the list (tabs Notifications / Uploads) with it;
 * a notification opens what it points at (a playlist here; a thread: ThreadTest.notificationRowOpensItsThread).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NotificationListTest {

    @After
    fun fresh() = TestServer.stop()

    /** Another member, on their own device, makes a playlist of "Kick-off drill" in its room: the stub's token and thread endpoints. */
    private fun playlistMadeBy(email: String, password: String, title: String) {
        val base = TestServer.server.baseUrl()
        fun post(path: String, type: String, body: String, token: String?): String {
            val c = URL(base + path).openConnection() as HttpURLConnection
            c.requestMethod = "POST"
            c.doOutput = true
            c.setRequestProperty("Content-Type", type)
            token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
            c.outputStream.use { it.write(body.toByteArray()) }
            check(c.responseCode / 100 == 2) { "$path answered ${c.responseCode}" }
            return c.inputStream.bufferedReader().readText()
        }
        val form = "grant_type=password&username=" + URLEncoder.encode(email, "UTF-8") + "&password=" + URLEncoder.encode(password, "UTF-8")
        val token = JSONObject(post("/connect/token", "application/x-www-form-urlencoded", form, null)).getString("access_token")
        post("/v1/rooms/$MATCH_ANALYSIS/threads", "application/json",
            """{"title":"$title","content":{"type":"Playlist","threads":{"items":[{"threadId":"$KICK_OFF_DRILL"}]}}}""", token)
    }

    /** Home's bell (the notifications item of the toolbar). */
    private fun AppDriver.bell(): View {
        fun toolbar(v: View): Toolbar? = v as? Toolbar ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { toolbar(g.getChildAt(it)) } }
        return toolbar(current.window.decorView)!!.menu.findItem(R.id.action_notifications).actionView!!
    }

    @Test
    fun bellCountsTheNewNotificationAndOpensTheListWithIt() {
        val driver = AppDriver()
        driver.launch()
        driver.signIn("coach@example.test", "Coach-Pass-1")
        driver.pickTeam("Blue Falcons")
        val activity = driver.current as UserCentralActivity
        driver.waitUntil { (activity.supportFragmentManager.findFragmentById(R.id.container) as? HomeFragment)?.presenter?.header != null }

        fun badge() = driver.bell().findViewById<TextView>(R.id.badge_text)!!
        driver.waitUntil { badge().isShown && badge().text == "1" }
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
    }
}
