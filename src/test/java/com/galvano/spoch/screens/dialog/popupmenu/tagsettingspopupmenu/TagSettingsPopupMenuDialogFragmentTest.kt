package com.galvano.spoch.screens.dialog.popupmenu.tagsettingspopupmenu

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.galvano.spoch.R
import com.galvano.spoch.main.ui.screens.tagManagement.TagManagementDialogFragment
import com.galvano.spoch.main.ui.screens.userCentralActivity.UserCentralActivity
import com.galvano.spoch.screens.dialog.tagselection.tagselectionbyvideotimeframe.TagSelectionByVideoTimeFrameActivity
import com.galvano.spoch.screens.dialog.tagselection.tagselectionbyvideotimeframe.TagSelectionByVideoTimeFrameDialogFragment
import com.galvano.spoch.screens.fragment.menu.MenuFragment
import com.galvano.spoch.testing.AppDriver
import com.galvano.spoch.testing.TestServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** The tag settings opened from tag management's settings row: column counts and frame offsets. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TagSettingsPopupMenuDialogFragmentTest {
    private val driver = AppDriver()

    @After
    fun freshSeedAndFrames() {
        TestServer.stop()
        ShadowChoreographer.setPaused(false)
    }

    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /** Signs in, picks Blue Falcons, opens the menu's tag management and taps its settings row. */
    private fun openTagSettings(): Pair<TagManagementDialogFragment, TagSettingsPopupMenuDialogFragment> {
        driver.launch()
        driver.signIn("coach@example.test", "Coach-Pass-1")
        driver.pickTeam("Blue Falcons")
        val activity = driver.current as UserCentralActivity
        driver.click(R.id.menu_item_support)
        val menu = activity.supportFragmentManager.fragments.filterIsInstance<MenuFragment>().single()
        val management = menu.childFragmentManager.findFragmentByTag("TagManagementDialog") as TagManagementDialogFragment
        driver.waitUntil { "Skill" in driver.texts(management.requireView()) }
        management.requireView().findViewById<View>(R.id.tag_offset_container)!!.performClick()
        driver.settle()
        val settings = management.childFragmentManager.findFragmentByTag("TAG_SETTINGS_DIALOG_FRAGMENT") as TagSettingsPopupMenuDialogFragment
        return management to settings
    }

    /** The portrait column count picked from its row's popup (4 by default, 3 picked) and saved lays out the tag list. */
    @Test
    fun aColumnCountChosenInTheSettingsLaysOutTheTagList() {
        val (management, settings) = openTagSettings()
        val grid = management.binding.tagRecyclerView.layoutManager as GridLayoutManager
        settings.offsetContainer.performClick()
        driver.settle()
        val popup = settings.columnPopupWindow!!
        var row = all(popup.contentView).first { it is TextView && it.text.toString() == "3 Columns" }
        while (!row.isClickable) row = row.parent as View
        row.performClick()
        driver.settle()
        settings.saveButton.performClick()
        driver.settle()
        assertEquals(3, grid.spanCount)
    }

    /** With row 1 switched on, switching row 0 off and on again leaves row 1's change pending: Save stays enabled. */
    @Test
    fun switchingOneOffsetBackKeepsAnotherRowsChangeSavable() {
        val (_, settings) = openTagSettings()
        driver.waitUntil { settings.recyclerView.childCount == 2 }
        fun toggle(row: Int) = settings.recyclerView.getChildAt(row).findViewById<View>(R.id.offset_enable_switch)!!.performClick()
        toggle(1)
        toggle(0)
        toggle(0)
        driver.settle()
        assertTrue(settings.saveButton.isEnabled)
    }

    /**
     * Tag offset: the second frame offset (-2 s, off in the seed) switched on and saved is offered as a tab by the
     * time-frame tag selection of the video editor (opened with the intent the thread screen builds for its edit action).
     */
    @Test
    fun aFrameOffsetSwitchedOnInTheSettingsIsOfferedWhenTaggingATimeFrame() {
        // the editor's animations ask for frames without end: frames follow the clock, as on a device
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val (_, settings) = openTagSettings()
        driver.waitUntil { settings.recyclerView.childCount == 2 }
        settings.recyclerView.getChildAt(1).findViewById<View>(R.id.offset_enable_switch)!!.performClick()
        settings.saveButton.performClick()
        driver.waitUntil { settings.dialog == null }

        val intent = android.content.Intent(driver.current, com.galvano.spoch.main.ui.screens.videoPlayer.VideoActivity::class.java)
        intent.putExtra("ARG_IS_THREAD_EDIT_MODE", true)
        intent.putExtra("ARG_EDIT_TAG_LAST_TAB", 0)
        intent.putExtras(android.os.Bundle().apply {
            putSerializable("thread_id", "5f1e00000000000000000001")
            putSerializable("room_id", "5f1c00000000000000000001")
            putSerializable("thread_content_type", com.galvano.spoch.models.threads.ThreadContentType.Video)
            putBoolean("ARG_HAS_EDIT_MODE", false)
            putBoolean("ARG_IS_EDIT_THREAD_HEADER", true)
            putSerializable("videoDestination", com.galvano.spoch.main.ui.screens.videoPlayer.util.VideoDestination.EDIT)
        })
        driver.start(intent)
        driver.waitUntil { "Passing" in driver.texts() }
        repeat(15) { driver.click(R.id.play_row) }
        driver.click(R.id.next_button)
        driver.waitUntil { driver.current is TagSelectionByVideoTimeFrameActivity }
        val dialog = (driver.current as TagSelectionByVideoTimeFrameActivity).supportFragmentManager.fragments
            .filterIsInstance<TagSelectionByVideoTimeFrameDialogFragment>().single()
        val label = "-2 " + driver.current.getString(R.string.text_offset_duration)
        driver.waitUntil { label in driver.texts(dialog.requireView()) }
    }
}
