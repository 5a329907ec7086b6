package com.galvano.spoch.main.ui.screens.tagManagement

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.galvano.spoch.R
import com.galvano.spoch.main.ui.screens.tagSet.TagSetManagementActivity
import com.galvano.spoch.main.ui.screens.userCentralActivity.UserCentralActivity
import com.galvano.spoch.screens.fragment.menu.MenuFragment
import com.galvano.spoch.testing.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/**
 * Job 24: the team's tags by group, opened from the side menu; a tag typed in the new-tag field is added (a blank one
 * is not); a group is created from the create-group dialog; tag sets open from the dialog.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TagManagementTest {

    private lateinit var driver: AppDriver

    /** Signs in, picks Blue Falcons and taps the menu's tag management line. */
    private fun openTagManagement(): TagManagementDialogFragment {
        driver = AppDriver()
        driver.launch()
        driver.signIn("coach@example.test", "Coach-Pass-1")
        driver.pickTeam("Blue Falcons")
        val activity = driver.current as UserCentralActivity
        driver.click(R.id.menu_item_support)
        val menu = activity.supportFragmentManager.fragments.filterIsInstance<MenuFragment>().single()
        val dialog = menu.childFragmentManager.findFragmentByTag("TagManagementDialog") as TagManagementDialogFragment
        driver.waitUntil { "Skill" in shown(dialog) }
        return dialog
    }

    private fun shown(dialog: TagManagementDialogFragment) = driver.texts(dialog.requireView())

    /** The list row of the group named [name]. */
    private fun header(dialog: TagManagementDialogFragment, name: String): View {
        val list = dialog.binding.tagRecyclerView
        return (0 until list.childCount).map { list.getChildAt(it) }.first { name in driver.texts(it) }
    }

    private fun View?.tap() { assertTrue(this!!.performClick()); driver.settle() }

    @Test
    fun tagsAndGroupsAreAddedAndTagSetsOpen() {
        val dialog = openTagManagement()
        assertTrue("Phase" in shown(dialog))
        assertFalse("Passing" in shown(dialog))
        header(dialog, "Skill").tap()
        assertTrue(shown(dialog).containsAll(listOf("Passing", "Shooting", "Defending")))
        val name = dialog.binding.tagNameInput.editText!!
        val add = dialog.requireView().findViewById<View>(R.id.tag_edit_image)

        name.setText("Dribbling")
        add.tap()
        driver.waitUntil { "Dribbling" in shown(dialog) }
        assertEquals("", name.text.toString())

        // a blank name is not sent: the field keeps it and the list stays as it was
        val before = shown(dialog)
        name.setText("   ")
        add.tap()
        assertEquals("   ", name.text.toString())
        assertEquals(before, shown(dialog))

        dialog.requireView().findViewById<View>(R.id.image_search).tap()
        val create = ShadowDialog.getLatestDialog() as AlertDialog
        fun edit(v: View): EditText? = v as? EditText
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { edit(g.getChildAt(it)) } }
        edit(create.window!!.decorView)!!.setText("Set pieces")
        create.getButton(DialogInterface.BUTTON_POSITIVE).tap()
        driver.waitUntil { "Set pieces" in shown(dialog) }

        dialog.requireView().findViewById<View>(R.id.tag_sort_container).tap()
        driver.waitUntil { driver.current is TagSetManagementActivity && "Match set" in driver.texts() }
        assertFalse(driver.current.isFinishing)
    }
}
