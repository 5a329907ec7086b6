/*
 * Robolectric tests that drive the app through AppDriver against the stub server, from sign-in to
 * Blue Falcons' home, and check each playlist flow both on screen and in the server's data. Tests
 * that start from an existing playlist post it through the app's own API client first, so the home
 * screen already lists it. Helpers build on one another: homeWithPlaylist posts and picks the
 * team, openPlaylist then opens the detail from the Playlists tab, and playlistItems reads the
 * saved thread order back from the server. Each test class instance gets its own driver, and the
 * After hook resets the server and frame state shared between tests.
 */
package com.galvano.spoch.screens.fragment.thread.playlist

import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.galvano.spoch.R
import com.galvano.spoch.main.ui.screens.home.latestPlaylist.LatestPlaylistFragment
import com.galvano.spoch.models.requests.UpdateThreadPlaylistListRequest
import com.galvano.spoch.models.threads.ThreadContentPlaylist
import com.galvano.spoch.networks.ServiceGenerator
import com.galvano.spoch.screens.fragment.chooseroom.ChooseRoomFragment
import com.galvano.spoch.screens.fragment.thread.playlist.createform.CreatePlaylistFragment
import com.galvano.spoch.screens.fragment.thread.playlist.detail.PlaylistFragment
import com.galvano.spoch.screens.fragment.thread.playlist.editdetail.UpdatePlaylistDetailFragment
import com.galvano.spoch.screens.fragment.thread.playlist.list.SelectPlaylistFragment
import com.galvano.spoch.screens.fragment.thread.playlist.playview.editview.EditPlaylistFragment
import com.galvano.spoch.screens.fragment.thread.playlist.playview.editview.EditPlaylistThreadItemHolder
import com.galvano.spoch.screens.fragment.thread.playlist.playview.play.PlaylistPlayerFragment
import com.galvano.spoch.testing.AppDriver
import com.galvano.spoch.testing.TestServer
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * Playlists: created from home's create menu and listed in home's "Playlists" tab; a thread added to one
 * from the thread screen's menu; a playlist's detail with its tabs and videos, its details edited, a video played in
 * the play view. Playlists a test starts from are
 * posted with the app's own API call after sign-in (the stub seeds none).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PlaylistTest {
    /**
     * JUnit makes a new PlaylistTest for each test, so each test gets a driver with no activities
     * or intents from an earlier one.
     */
    private val d = AppDriver()

    /**
     * Stopping the server makes the next test's TestServer.server start a fresh one on the same
     * port. Unpausing the Choreographer undoes setPaused(true) from the reorder test, so a failure
     * there cannot leave later tests without frames.
     */
    @After
    fun freshServerAndFrames() {
        TestServer.stop()
        ShadowChoreographer.setPaused(false)
    }

    /**
     * The cast fails if the front activity is not a FragmentActivity; only top-level fragments are
     * listed, so child fragments such as pager pages need their own lookup.
     */
    private fun fragments() = (d.current as FragmentActivity).supportFragmentManager.fragments

    /**
     * Takes the last match in the manager's list and throws if there is none, so callers use it
     * only after a settle or waitUntil has shown the fragment.
     */
    private inline fun <reified T : Fragment> fragment(): T = fragments().filterIsInstance<T>().last()

    /**
     * A blocking call on the test thread through the app's own client; the room's items include
     * playlists, so the same list serves for finding threads and for checking that a playlist was
     * created.
     */
    private fun roomThreads() =
        ServiceGenerator.getApiResource().fetchThreads("v1/rooms/$MATCH_ANALYSIS/threads").toBlocking().first().items

    /** Home of Blue Falcons as the coach, then the create menu's "Create playlist" form. */
    private fun openCreateForm(): CreatePlaylistFragment {
        d.launch()
        d.signIn("coach@example.test", "Coach-Pass-1")
        d.pickTeam("Blue Falcons")
        d.click(R.id.fab)
        // The menu is a dialog with its own window, outside the activity's decor view, so the text
        // is looked up in the dialog's decor view.
        d.clickText("Create playlist", fragment<DialogFragment>().dialog!!.window!!.decorView)
        // T is inferred from the return type, CreatePlaylistFragment.
        return fragment()
    }

    /** Signs in as the coach, posts the playlist "Set pieces" (with [threads] of Match analysis) and opens Blue Falcons' home. */
    private fun homeWithPlaylist(vararg threads: String) {
        d.launch()
        d.signIn("coach@example.test", "Coach-Pass-1")
        // Titles map to server threads in the given order, and duplicates are kept: ("Corner
        // routine", "Kick-off drill", "Corner routine") gives three items. first throws if a title
        // is missing.
        val items = threads.map { t -> roomThreads().first { it.title == t } }
        // Posted after signIn and before pickTeam, so the home screen reached afterwards can list
        // it.
        ServiceGenerator.getApiResource().postThreadPlaylist("/v1/rooms/$MATCH_ANALYSIS/threads",
            UpdateThreadPlaylistListRequest("Set pieces", "Corners and free kicks", ThreadContentPlaylist(items))).toBlocking().first()
        d.pickTeam("Blue Falcons")
    }

    /** [homeWithPlaylist] with [threads], then the playlist opened from home's "Playlists" tab. */
    private fun openPlaylist(vararg threads: String = arrayOf("Kick-off drill")) {
        homeWithPlaylist(*threads)
        val tab = homePlaylistsTab()
        // The tab's list fills asynchronously, so the test waits for the title before tapping it.
        d.waitUntil { "Set pieces" in d.texts(tab) }
        d.clickText("Set pieces", tab)
        d.waitUntil { fragments().any { it is PlaylistFragment } }
    }

    /**
     * single throws unless exactly one item is titled "Set pieces"; the ids come back in the
     * server's stored order, which is what the add and reorder tests compare.
     */
    private fun playlistItems() = roomThreads().single { it.title == "Set pieces" }
        .threadContentPlaylist.playlistThreadsTotal.items.map { it.threadId }

    /** Selects home's "Playlists" tab; gives its page. */
    private fun homePlaylistsTab(): View {
        // Index 2 is the Playlists tab; settle lets the pager create its page before it is looked
        // up.
        d.current.findViewById<TabLayout>(R.id.tabs)!!.getTabAt(2)!!.select()
        d.settle()
        // The page is a child of a top-level fragment, so one level of child managers is
        // flattened; single requires exactly one such page.
        return fragments().flatMap { it.childFragmentManager.fragments }.filterIsInstance<LatestPlaylistFragment>().single().requireView()
    }

    @Test
    fun createdPlaylistIsListedInThePlaylistsTab() {
        val form = openCreateForm().requireView()
        form.findViewById<EditText>(R.id.playlist_name_edittext)!!.setText("Set pieces")
        form.findViewById<EditText>(R.id.playlist_desc_edittext)!!.setText("Corners and free kicks")
        // With a non-blank name, a click on this view opens the room chooser
        // (blankPlaylistNameIsRefused shows it does not open for a blank one).
        d.click(R.id.on_click_to_deactivate_account)
        // the room chooser: pick the room, then done
        val chooser = fragment<ChooseRoomFragment>().requireView()
        d.waitUntil { "Match analysis" in d.texts(chooser) }
        d.clickText("Match analysis", chooser)
        // performClick runs no looper, so settle follows to let the request go out.
        chooser.findViewById<View>(R.id.done_button)!!.performClick()
        d.settle()
        // The server is checked before the UI, so a failure tells a create that never reached the
        // server apart from a list that did not refresh.
        d.waitUntil { roomThreads().any { it.title == "Set pieces" } }
        val tab = homePlaylistsTab()
        d.waitUntil { "Set pieces" in d.texts(tab) }
    }

    @Test
    fun threadIsAddedToAPlaylistFromTheThreadScreen() {
        // No threads given, so the posted playlist starts empty and the add can be checked as
        // exactly one id.
        homeWithPlaylist()
        d.waitUntil { "Kick-off drill" in d.texts() }
        d.clickText("Kick-off drill")
        d.waitUntil { d.current.findViewById<View>(R.id.btn_thread_menu)?.isShown == true }
        d.click(R.id.btn_thread_menu)
        d.clickText("Add to playlist", fragment<DialogFragment>().dialog!!.window!!.decorView)
        val select = fragment<SelectPlaylistFragment>().requireView()
        d.waitUntil { "Set pieces" in d.texts(select) }
        d.clickText("Set pieces", select)
        select.findViewById<View>(R.id.action_video_playlist_new)!!.performClick()
        d.settle()
        // Exactly the one thread, so a duplicate add would fail here too.
        d.waitUntil { playlistItems() == listOf(KICK_OFF_DRILL) }
        // The selector closing after the confirm is part of the expected flow.
        assertTrue(fragments().none { it is SelectPlaylistFragment })
    }

    @Test
    fun playlistDetailShowsItsTabsAndVideos() {
        openPlaylist()
        val tabs = d.current.findViewById<TabLayout>(R.id.tabs)!!
        d.waitUntil { tabs.tabCount == 2 }
        // Labels are read only after the count reaches 2, since the tabs are added after the
        // detail loads.
        assertEquals(listOf("Analysis", "Videos"), (0 until 2).map { tabs.getTabAt(it)!!.text.toString() })
        tabs.getTabAt(1)!!.select()
        d.settle()
        d.waitUntil { "Kick-off drill" in d.texts(fragment<PlaylistFragment>().requireView()) }
        assertTrue("Corners and free kicks" in d.texts())
    }

    @Test
    fun playlistVideoPlaysInThePlayView() {
        openPlaylist()
        val tabs = d.current.findViewById<TabLayout>(R.id.tabs)!!
        d.waitUntil { tabs.tabCount == 2 }
        tabs.getTabAt(1)!!.select()
        d.settle()
        val detail = fragment<PlaylistFragment>().requireView()
        d.waitUntil { "Kick-off drill" in d.texts(detail) }
        d.clickText("Kick-off drill", detail)
        // the play view: the item's video loads (its 2 s length shows) over the tabs "Playlist" and "Time tags"
        d.waitUntil { fragments().any { it is PlaylistPlayerFragment } }
        val player = fragment<PlaylistPlayerFragment>().requireView()
        // The item's 2 s length shows as "00:02.00" once its video has loaded.
        d.waitUntil { "00:02.00" in d.texts(player) }
        val playerTabs = player.findViewById<TabLayout>(R.id.viewpager_tabs)!!
        assertEquals(listOf("Playlist", "Time tags"), (0 until playerTabs.tabCount).map { playerTabs.getTabAt(it)!!.text.toString() })
        assertTrue("Kick-off drill" in d.texts(player))
        // the user leaves the app (Home) while the item plays and comes back: its state is saved without a crash
        val activity = d.controllers.last()
        // Home pressed: pause and stop, then the state save; a fresh Bundle receives it.
        activity.pause().stop().saveInstanceState(Bundle())
        d.settle()
        activity.restart().start().resume()
        d.settle()
        // settle rethrows any uncaught app exception, so reaching this check means the round trip
        // did not crash; the player must also still be there.
        assertTrue(fragments().any { it is PlaylistPlayerFragment })
    }

    @Test
    fun playlistDetailsAreEdited() {
        openPlaylist()
        d.waitUntil { "Corners and free kicks" in d.texts() }
        // Fires the options item directly, without opening the overflow menu.
        shadowOf(d.current).clickMenuItem(R.id.action_playlist_options)
        d.settle()
        d.clickText("Edit details", fragment<DialogFragment>().dialog!!.window!!.decorView)
        val form = fragment<UpdatePlaylistDetailFragment>()
        // Sets the title on the form's view directly, then saves through its button.
        form.titleView!!.text = "Dead balls"
        form.saveButton!!.performClick()
        d.settle()
        d.waitUntil { roomThreads().any { it.title == "Dead balls" } }
        d.waitUntil { "Dead balls" in d.texts(fragment<PlaylistFragment>().requireView()) }
    }

    /**
     * Options -> "Edit playlist": the last row's delete action removes it, a row is held and dragged up over the
     * first (paused Choreographer, 16 ms frames: the drag scrolls on every frame), save posts the new order and the editor closes.
     */
    @Test
    fun playlistVideosAreRemovedAndReorderedInTheEditor() {
        // Three items with a duplicate, so removing the last row leaves Corner routine, then
        // Kick-off drill.
        openPlaylist("Corner routine", "Kick-off drill", "Corner routine")
        d.waitUntil { "Corners and free kicks" in d.texts() }
        shadowOf(d.current).clickMenuItem(R.id.action_playlist_options)
        d.settle()
        d.clickText("Edit playlist", fragment<DialogFragment>().dialog!!.window!!.decorView)
        val editor = fragment<EditPlaylistFragment>()
        val list = editor.mThreadListView!!
        d.waitUntil { "3 videos" in d.texts(editor.requireView()) }
        // The cast fails if the row at i is not laid out, because findViewHolderForAdapterPosition
        // then gives null.
        fun row(i: Int) = list.findViewHolderForAdapterPosition(i) as EditPlaylistThreadItemHolder
        row(2).actionsView.performClick()
        d.settle()
        // Both the label and the adapter count must drop, so the removal is seen in the data and
        // not only in the header.
        d.waitUntil { "2 videos" in d.texts(editor.requireView()) && list.adapter!!.itemCount == 2 }
        // a finger holds the second row, then drags it over the first (the drag scrolls on every frame: frames follow
        // the clock, 16 ms each)
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val x = list.width / 2f
        // Starts at the middle of the second row and ends 2 px below the first row's top, so the
        // finger passes over the whole first row.
        val from = row(1).itemView.let { it.top + it.height / 2f }
        val to = row(0).itemView.top + 2f
        val t0 = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(t0, t0, MotionEvent.ACTION_DOWN, x, from, 0))
        // Holding the finger longer than the long-press timeout starts the drag before any move
        // arrives.
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100L, TimeUnit.MILLISECONDS)
        var y = from
        // Steps of 10 px, each followed by one 16 ms frame. With rows 100 px tall starting at 0, y
        // goes from 150 to 0 in 15 moves.
        while (y > to) {
            y -= 10f
            list.dispatchTouchEvent(MotionEvent.obtain(t0, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0))
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
        }
        // The up event is sent at the last y the loop reached, which lies at or above the first
        // row's top edge.
        list.dispatchTouchEvent(MotionEvent.obtain(t0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        d.settle()
        editor.requireView().findViewById<View>(R.id.save)!!.performClick()
        d.settle()
        // Kick-off drill dragged above Corner routine, so the saved order is reversed from
        // [CORNER_ROUTINE, KICK_OFF_DRILL].
        d.waitUntil { playlistItems() == listOf(KICK_OFF_DRILL, CORNER_ROUTINE) }
        d.waitUntil { fragments().none { it is EditPlaylistFragment } }
    }

    @Test
    fun blankPlaylistNameIsRefused() {
        val form = openCreateForm()
        // Spaces only, so the name is blank but not empty.
        form.requireView().findViewById<EditText>(R.id.playlist_name_edittext)!!.setText("   ")
        d.click(R.id.on_click_to_deactivate_account)
        d.waitUntil { d.current.getString(R.string.create_playlist_error_name_empty) in d.texts() }
        assertTrue(fragments().none { it is ChooseRoomFragment })
        // Only the stub's two seeded threads remain, so no playlist was posted.
        assertEquals(listOf("Corner routine", "Kick-off drill"), roomThreads().map { it.title })
    }

    /**
     * Ids of the stub's Match analysis room and two of its threads, compared with ids the server
     * returns.
     */
    companion object {
        const val MATCH_ANALYSIS = "5f1c00000000000000000001"
        const val KICK_OFF_DRILL = "5f1e00000000000000000001"
        const val CORNER_ROUTINE = "5f1e00000000000000000002"
    }
}
