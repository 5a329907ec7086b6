package com.galvano.spoch.screens.dialog.popupmenu.videoplaybackpopupmenu

import android.view.View
import android.widget.TextView
import com.galvano.spoch.R
import com.galvano.spoch.main.ui.screens.videoPlayer.VideoActivity
import com.galvano.spoch.screens.dialog.popupmenu.videoplaybackpopupmenu.pausetimersettings.PauseTimerPopupMenuDialogFragment
import com.galvano.spoch.screens.fragment.room.Screens
import com.galvano.spoch.testing.AppDriver
import com.galvano.spoch.testing.TestServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** The player's playback popup menu, opened from the preview's menu control, and the pause timer settings it leads to. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class VideoPlaybackPopupMenuDialogFragmentTest {
    private val driver = AppDriver()
    private val screens = Screens(driver)

    @After
    fun freshSeed() = TestServer.stop()

    /** A tap on a control of the player; its looper never idles while the clip is loaded, so a short settle. */
    private fun tap(activity: VideoActivity, id: Int) {
        assertTrue(activity.findViewById<View>(id)!!.performClick())
        driver.settle(timeoutMs = 2_000)
    }

    /**
     * Jobs 3 and 2 (pause timer): the preview's menu control opens the playback popup menu; its Settings item opens the
     * pause timer settings, where the 5 s pause time (off in the seed) is switched on and saved; the player's auto
     * pause then cycles through it after the 3 s one.
     */
    @Test
    fun theMenusSettingsItemOpensThePauseTimerWhoseTimesTheAutoPauseUses() {
        screens.openRoom()
        screens.clickText("Kick-off drill")
        driver.click(R.id.thread_action_button)
        driver.waitUntil { driver.current is VideoActivity }
        val activity = driver.current as VideoActivity
        driver.waitUntil { activity.findViewById<View>(R.id.player_controls)?.visibility == View.VISIBLE }
        tap(activity, R.id.pause_row)

        tap(activity, R.id.action_row_005e)
        val menu = activity.supportFragmentManager.fragments.filterIsInstance<VideoPlaybackPopupMenuDialogFragment>().single()
        screens.clickText(activity.getString(R.string.settings), menu.dialog!!.window!!.decorView)
        val pause = activity.supportFragmentManager.findFragmentByTag("POPUP_MENU_PAUSE_TIMER_MENU") as PauseTimerPopupMenuDialogFragment
        val root = pause.dialog!!.window!!.decorView
        val list = root.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view_popup_menu_dialog_pause_timer)!!
        driver.waitUntil { list.childCount == 2 }
        list.getChildAt(1).findViewById<View>(R.id.enabledSwitch)!!.performClick()
        root.findViewById<View>(R.id.button_pause_timer_popup_menu_dialog_save)!!.performClick()
        driver.waitUntil { !pause.isAdded }

        // auto pause on, then each enabled pause time in turn: the seed's 3 s and the 5 s switched on
        val label = activity.findViewById<TextView>(R.id.label_text)!!
        tap(activity, R.id.controls_row)
        tap(activity, R.id.controls_row)
        assertEquals("3", label.text.toString())
        tap(activity, R.id.controls_row)
        assertEquals(View.VISIBLE, label.visibility)
        assertEquals("5", label.text.toString())
    }
}
