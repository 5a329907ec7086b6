/*
 * Signs in, posts a playlist through the app's API client, opens it in the playlist player, and
 * checks that tapping 0.5x in the controller's speed list closes the list, shows "0.5" and sets
 * the primary video's playback speed to exactly 0.5. Each screen change is a tab select or a text
 * click, followed by a wait for the next fragment or text before the test goes on. The playlist is
 * posted before the team is picked, so the playlist tab lists it when it first loads. Stopping the
 * stub server after the test drops the posted playlist.
 */
package com.galvano.spoch.utils.videos

import androidx.fragment.app.FragmentActivity
import com.galvano.spoch.R
import com.galvano.spoch.main.ui.screens.home.latestPlaylist.LatestPlaylistFragment
import com.galvano.spoch.models.requests.UpdateThreadPlaylistListRequest
import com.galvano.spoch.models.threads.ThreadContentPlaylist
import com.galvano.spoch.networks.ServiceGenerator
import com.galvano.spoch.screens.fragment.thread.playlist.detail.PlaylistFragment
import com.galvano.spoch.screens.fragment.thread.playlist.playview.play.PlaylistPlayerFragment
import com.galvano.spoch.screens.fragment.thread.playlist.playview.videoheader.PlaylistItemPlayerFragment
import com.galvano.spoch.testing.AppDriver
import com.galvano.spoch.testing.TestServer
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Playback speed: the app's one speed choice is the playlist player's controller (CustomVideoControllerView);
 * the thread player's controller (com.galvano.media.ui.ControllerView) reports its speed tap to no screen.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PlaybackSpeedTest {
    private val d = AppDriver()

    @After
    fun freshServer() = TestServer.stop()

    /**
     * Reads the current activity on each call, so the test sees the fragments of whatever screen
     * is showing now; the cast throws if that activity is not a FragmentActivity.
     */
    private fun fragments() = (d.current as FragmentActivity).supportFragmentManager.fragments

    @Test
    fun aSpeedChosenInThePlaylistPlayerPlaysTheVideoAtThatSpeed() {
        d.launch()
        d.signIn("coach@example.test", "Coach-Pass-1")
        // the playlist "Set pieces" of "Kick-off drill", as the create form posts it
        val room = "5f1c00000000000000000001"
        val api = ServiceGenerator.getApiResource()
        // toBlocking().first() waits for the first page of threads; first { } throws if no thread
        // is titled "Kick-off drill".
        val drill = api.fetchThreads("v1/rooms/$room/threads").toBlocking().first().items.first { it.title == "Kick-off drill" }
        api.postThreadPlaylist("/v1/rooms/$room/threads",
            UpdateThreadPlaylistListRequest("Set pieces", "Corners and free kicks", ThreadContentPlaylist(listOf(drill)))).toBlocking().first()
        d.pickTeam("Blue Falcons")
        // Tab 2 is taken to hold a LatestPlaylistFragment; the single() below throws if there is
        // none or more than one.
        d.current.findViewById<TabLayout>(R.id.tabs)!!.getTabAt(2)!!.select()
        d.settle()
        // The tab's page sits one level down, in a top fragment's child manager, so top-level
        // fragments alone would not find it.
        val tab = fragments().flatMap { it.childFragmentManager.fragments }.filterIsInstance<LatestPlaylistFragment>().single().requireView()
        d.waitUntil { "Set pieces" in d.texts(tab) }
        d.clickText("Set pieces", tab)
        d.waitUntil { fragments().any { it is PlaylistFragment } }
        val tabs = d.current.findViewById<TabLayout>(R.id.tabs)!!
        // Before both tabs exist, getTabAt(1) returns null and the !! would throw.
        d.waitUntil { tabs.tabCount == 2 }
        tabs.getTabAt(1)!!.select()
        d.settle()
        // last() takes the PlaylistFragment added most recently.
        val detail = fragments().filterIsInstance<PlaylistFragment>().last().requireView()
        d.waitUntil { "Kick-off drill" in d.texts(detail) }
        d.clickText("Kick-off drill", detail)
        d.waitUntil { fragments().any { it is PlaylistPlayerFragment } }
        val item = fragments().filterIsInstance<PlaylistPlayerFragment>().last().itemFragment
        // Waits until the item's view shows the time 00:02.00, so its controller is on screen
        // before its speed button is used.
        d.waitUntil { "00:02.00" in d.texts(item.requireView()) }

        // the controller's speed button opens its speed list; 0.5x is tapped
        val speed = item.videoController.speedText
        // check fails if performClick returns false, meaning the button had no click listener.
        check(speed.performClick())
        d.settle()
        val popup = item.videoController.speedPopupWindow
        d.clickText("0.5x", popup.contentView)
        assertFalse(popup.isShowing)
        assertEquals("0.5", speed.text.toString())
        // A delta of 0f demands an exact float match.
        assertEquals(0.5f, item.videosView.primaryVideo.playbackSpeed, 0f)
    }
}
