package com.galvano.spoch.main.ui.screens.tagManagement

import android.content.DialogInterface
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.galvano.spoch.R
import com.galvano.spoch.main.ui.screens.tagSet.TagSetDetailsFragment
import com.galvano.spoch.main.ui.screens.tagSet.TagSetManagementActivity
import com.galvano.spoch.main.ui.screens.tagSet.TagSetManagementFragment
import com.galvano.spoch.main.ui.screens.userCentralActivity.UserCentralActivity
import com.galvano.spoch.screens.fragment.menu.MenuFragment
import com.galvano.spoch.testing.AppDriver
import com.galvano.spoch.testing.TestServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/**
 * The team's tags by group, opened from the side menu; a tag typed in the new-tag field is added (a blank one
 * is not); a group is created from the create-group dialog; tag sets (list, details, create, rename, delete) open
 * from the dialog.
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

    @After
    fun freshSeed() = TestServer.stop()

    private fun shown(dialog: TagManagementDialogFragment) = driver.texts(dialog.requireView())

    /** The list row of the group named [name]. */
    private fun header(dialog: TagManagementDialogFragment, name: String): View {
        val list = dialog.binding.tagRecyclerView
        return (0 until list.childCount).map { list.getChildAt(it) }.first { name in driver.texts(it) }
    }

    private fun View?.tap() { assertTrue(this!!.performClick()); driver.settle() }

    @Test
    fun tagsAndGroupsAreAdded() {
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
    }

    /** The row of the tag set list whose texts hold [name]. */
    private fun tagSetRow(list: TagSetManagementFragment, name: String): View? =
        list.binding.tagList.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { name in driver.texts(it) } }

    /**
     * Tag sets: from tag management's tag set line, a set is created by name, a set's details show its tags and
     * the set is renamed there (back in the list under its new name), and a set is deleted after the confirmation.
     */
    @Test
    fun tagSetsAreCreatedShownRenamedAndDeleted() {
        val dialog = openTagManagement()
        dialog.requireView().findViewById<View>(R.id.tag_sort_container).tap()
        driver.waitUntil { driver.current is TagSetManagementActivity && "Match set" in driver.texts() }
        val activity = driver.current as TagSetManagementActivity
        val list = activity.supportFragmentManager.fragments.filterIsInstance<TagSetManagementFragment>().single()

        list.binding.searchInput.setText("Drills")
        list.binding.primaryLabel.tap()
        driver.waitUntil { tagSetRow(list, "Drills") != null }

        // a tap on a set's row opens its details
        val row = tagSetRow(list, "Match set")!!.findViewById<View>(R.id.trailing_container)!!
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            row.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10f, 10f, 0))
        }
        driver.settle()
        val details = activity.supportFragmentManager.fragments.filterIsInstance<TagSetDetailsFragment>().single()
        driver.waitUntil { driver.texts(details.requireView()).containsAll(listOf("Skill", "Member")) }

        val binding = details.binding!!
        // edit, type, back, discard: the set's saved name is back in the name input
        binding.countText.tap()
        binding.searchInput.setText("Scratch")
        binding.backButton.tap()
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<View>(R.id.id_7f0a06ba).tap()
        assertEquals("Match set", binding.searchInput.text.toString())

        // edit, type the new name, done: the name is saved
        binding.countText.tap()
        binding.searchInput.setText("Match day")
        binding.countText.tap()
        driver.waitUntil { !binding.progressBar.isShown }
        binding.backButton.tap()
        driver.waitUntil { tagSetRow(list, "Match day") != null }

        tagSetRow(list, "Drills")!!.findViewById<View>(R.id.leading_container).tap()
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        confirm.findViewById<View>(R.id.action_button_06b6).tap()
        driver.waitUntil { tagSetRow(list, "Drills") == null }
        assertFalse(confirm.isShowing)
    }
}
