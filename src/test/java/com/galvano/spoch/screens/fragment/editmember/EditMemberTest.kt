package com.galvano.spoch.screens.fragment.editmember

import android.content.DialogInterface
import android.content.res.Configuration
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.galvano.spoch.R
import com.galvano.spoch.main.ui.screens.userCentralActivity.UserCentralActivity
import com.galvano.spoch.models.adapter.membertag.MemberAdapterItem
import com.galvano.spoch.screens.dialog.membersearch.MemberSearchDialog
import com.galvano.spoch.screens.dialog.optionrole.RoleSelectDialog
import com.galvano.spoch.testing.AppDriver
import com.galvano.spoch.testing.TestServer
import com.galvano.spoch.views.adapters.membertagslistbaseadapter.MemberChildViewHolder
import androidx.appcompat.app.AlertDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/** The menu's members screen: lists the team's members by group and role, changes a role, creates a group, searches, removes. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class EditMemberTest {

    /** Role changes and removals stay in the stub server: the next test gets a fresh seed. */
    @After
    fun reseed() = TestServer.stop()

    /** Signs in as the coach (Blue Falcons' administrator), picks the team and opens the menu's members. */
    private fun openMembers(driver: AppDriver): EditMemberFragment {
        driver.launch()
        driver.signIn("coach@example.test", "Coach-Pass-1")
        driver.pickTeam("Blue Falcons")
        return reopen(driver)
    }

    /** Taps the menu's members item; the screen loads the members from the server. */
    private fun reopen(driver: AppDriver): EditMemberFragment {
        val activity = driver.current as UserCentralActivity
        driver.click(R.id.menu_item_home)
        driver.waitUntil { (activity.supportFragmentManager.findFragmentById(R.id.container) as? EditMemberFragment)?.presenter?.memberData != null }
        driver.settle()
        return activity.supportFragmentManager.findFragmentById(R.id.container) as EditMemberFragment
    }

    /** The labels of the list's groups and roles that hold the member named [name]. */
    private fun listedUnder(f: EditMemberFragment, name: String): List<String> =
        f.adapter.getExpandableList().groups.filter { g -> g.items.any { (it as MemberAdapterItem).member.user.name == name } }.map { it.title }

    /** The member's row in its role (the rows of roles follow the rows of groups). */
    private fun roleRow(f: EditMemberFragment, name: String): MemberChildViewHolder =
        (0 until f.recyclerView.childCount).map { f.recyclerView.getChildViewHolder(f.recyclerView.getChildAt(it)) }
            .filterIsInstance<MemberChildViewHolder>().last { it.nameView.text == name }

    @Test
    fun membersAreListedAndARoleChangeIsSaved() {
        val driver = AppDriver()
        val members = openMembers(driver)
        driver.waitUntil { "Ben Player" in driver.texts() }
        assertTrue(driver.texts().toString(), "Chris Analyst" in driver.texts() && "Aya Coach" in driver.texts() && "Supporter" in driver.texts())
        assertEquals(listOf("Forwards", "Member"), listedUnder(members, "Ben Player"))

        roleRow(members, "Ben Player").deleteButton.performClick()
        driver.settle()
        val picker = (driver.current as UserCentralActivity).supportFragmentManager.fragments.filterIsInstance<RoleSelectDialog>().single()
        val editor = (0 until picker.rolesContainer.childCount).map { picker.rolesContainer.getChildAt(it) }
            .first { (it.tag as RoleSelectDialog.RoleHolder).label.text == "Editor" }
        editor.performClick()
        driver.waitUntil { !picker.isAdded }
        assertEquals(listOf("Forwards", "Editor"), listedUnder(members, "Ben Player"))

        // the screen opened again loads the members from the server
        driver.current.onBackPressed()
        driver.settle()
        assertEquals(listOf("Forwards", "Editor"), listedUnder(reopen(driver), "Ben Player"))
    }

    @Test
    fun aNewGroupIsCreated() {
        val driver = AppDriver()
        val members = openMembers(driver)
        driver.click(R.id.actionLabel)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val create = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals("Create", create.text.toString())
        dialog.findViewById<EditText>(R.id.edit_text)!!.setText("Defenders")
        create.performClick()
        driver.waitUntil { members.adapter.getExpandableList().groups.any { it.title == "Defenders" } }
    }

    @Test
    fun theSearchListsTheMembersWhoseNameMatches() {
        val driver = AppDriver()
        openMembers(driver)
        driver.click(R.id.editButton)
        val search = (driver.current as UserCentralActivity).supportFragmentManager.fragments.filterIsInstance<MemberSearchDialog>().single()
        val window = search.dialog!!.window!!.decorView
        driver.waitUntil { "Ben Player" in driver.texts(window) }
        search.searchInput.setText("chRIS")
        driver.waitUntil { "Ben Player" !in driver.texts(window) && "Chris Analyst" in driver.texts(window) }
    }

    @Test
    fun aRemovedMemberIsGoneFromTheTeam() {
        val driver = AppDriver()
        val members = openMembers(driver)
        driver.waitUntil { "Chris Analyst" in driver.texts() }
        roleRow(members, "Chris Analyst").moreButton.performClick()
        driver.settle()
        // the confirmation's remove
        val confirm = ShadowDialog.getLatestDialog().window!!.decorView
        val remove = driver.current.getString(R.string.string_7f1303e3)
        fun find(v: View): TextView? = if (v is TextView && v.text.toString() == remove) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(confirm)!!.performClick()
        driver.waitUntil { members.presenter.memberData.allMember.none { it.user.name == "Chris Analyst" } }

        driver.current.onBackPressed()
        driver.settle()
        val again = reopen(driver)
        assertFalse("Chris Analyst" in driver.texts())
        assertEquals(emptyList<String>(), listedUnder(again, "Chris Analyst"))
    }

    /** Turned before the members have arrived, the activity is made again; the first screen's answer, coming after it is gone, is dropped. */
    @Test
    fun aScreenTurnedWhileLoadingDropsTheLateAnswer() {
        val driver = AppDriver()
        driver.launch()
        driver.signIn("coach@example.test", "Coach-Pass-1")
        driver.pickTeam("Blue Falcons")
        val activity = driver.current as UserCentralActivity
        check(activity.findViewById<View>(R.id.menu_item_home)!!.performClick())
        // the screen opens and asks for its members; the device is turned before the answer is handled
        activity.supportFragmentManager.executePendingTransactions()
        val first = activity.supportFragmentManager.findFragmentById(R.id.container) as EditMemberFragment
        driver.controllers.last().configurationChange(Configuration(activity.resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE })
        assertFalse(first.isAdded)
        // the answer to the first screen arrives (it is kept for that screen) and the app goes on
        driver.waitUntil { first.presenter.cachedGroups != null }
        driver.settle()
    }
}
