package com.galvano.spoch.screens.dialog.tagselection.tagselectionbyoverallvideo

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.galvano.spoch.R
import com.galvano.spoch.screens.fragment.room.Screens
import com.galvano.spoch.testing.AppDriver
import com.galvano.spoch.testing.TestServer
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Job: tags for a whole video, chosen from the thread header's add item; the video's tags are saved on the server (the
 * reopened thread shows them) and shown in the header.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TagSelectionByOverallVideoDialogFragmentTest {
    private val driver = AppDriver()
    private val screens = Screens(driver)

    @After
    fun freshSeed() = TestServer.stop()

    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    private fun fragments(f: List<Fragment>): List<Fragment> = f.flatMap { listOf(it) + fragments(it.childFragmentManager.fragments) }

    /** The thread header's tags (the list beside its add item). */
    private fun headerTags() = driver.texts(driver.current.findViewById(R.id.recylerview)!!)

    /** Opens Kick-off drill from its room, taps its header's add item and shows the dialog's group tab. */
    private fun openTagSelection(): TagSelectionByOverallVideoDialogFragment {
        screens.openRoom()
        screens.clickText("Kick-off drill")
        assertTrue(headerTags().containsAll(listOf("Passing", "Add")))
        all(driver.current.findViewById(R.id.recylerview)!!).first { it.id == R.id.id_7f0a0631 }.performClick()
        driver.settle()
        val dialog = fragments((driver.current as FragmentActivity).supportFragmentManager.fragments)
            .filterIsInstance<TagSelectionByOverallVideoDialogFragment>().single()
        // the second tab lists the team's groups
        all(dialog.requireView()).first { it.id == R.id.id_7f0a03a8 }.performClick()
        driver.waitUntil { "Skill" in driver.texts(dialog.requireView()) }
        return dialog
    }

    private fun tapRow(dialog: TagSelectionByOverallVideoDialogFragment, label: String) {
        var row = all(dialog.requireView()).first { it is TextView && it.text.toString() == label }
        while (!row.isClickable) row = row.parent as View
        row.performClick()
        driver.settle()
    }

    /** Job 1: "Shooting" picked beside the video's "Passing" and confirmed is shown in the header and kept by the server. */
    @Test
    fun tagsChosenForTheWholeVideoAreSavedAndShown() {
        val dialog = openTagSelection()
        tapRow(dialog, "Skill")
        tapRow(dialog, "Shooting")
        dialog.requireView().findViewById<TextView>(R.id.subtitle_text_06bc)!!.performClick()
        driver.waitUntil { headerTags().containsAll(listOf("Passing", "Shooting")) }

        (driver.current as FragmentActivity).onBackPressedDispatcher.onBackPressed()
        driver.settle()
        screens.clickText("Kick-off drill")
        driver.waitUntil { headerTags().containsAll(listOf("Passing", "Shooting")) }
    }

    /** The selection can be confirmed only while it differs from the video's tags: a tag picked and unpicked again leaves nothing to save. */
    @Test
    fun aSelectionEqualToTheVideosTagsCannotBeConfirmed() {
        val dialog = openTagSelection()
        val confirm = dialog.requireView().findViewById<TextView>(R.id.subtitle_text_06bc)!!
        assertFalse(confirm.isEnabled)
        tapRow(dialog, "Skill")
        tapRow(dialog, "Shooting")
        assertTrue(confirm.isEnabled)
        tapRow(dialog, "Shooting")
        assertFalse(confirm.isEnabled)
    }
}
