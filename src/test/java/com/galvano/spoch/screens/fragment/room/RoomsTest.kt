package com.galvano.spoch.screens.fragment.room

import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.galvano.spoch.R
import com.galvano.spoch.screens.fragment.updateroom.UpdateRoomFragment
import com.galvano.spoch.testing.AppDriver
import com.galvano.spoch.testing.TestServer
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/** Rooms (job 14): from the home screen's rooms tab into a room, and its edit-details dialog; a room created from the menu. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RoomsTest {
    private val d = AppDriver()

    private val screens = Screens(d)

    private fun openRoom() = screens.openRoom()

    private fun shown() = screens.shown()

    private fun clickText(text: String, root: View) = screens.clickText(text, root)

    private fun editDetails(): UpdateRoomFragment {
        shadowOf(d.current).clickMenuItem(R.id.action_room_options)
        d.settle()
        clickText("Edit details", ShadowDialog.getLatestDialog().window!!.decorView)
        return (d.current as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<UpdateRoomFragment>().single()
    }

    @Test
    fun editRoomDetails() {
        openRoom()
        val dialog = editDetails().dialog!!
        dialog.findViewById<EditText>(R.id.titleView)!!.setText("Match review")
        dialog.findViewById<View>(R.id.selectMembersView)!!.performClick()
        d.settle()
        // the room screen reloads the saved room from the server
        d.waitUntil { "Match review" in shown() }
        assertTrue("Kick-off drill" in shown())
    }

    /** The menu's "Create a room": a name and Save; the rooms tab lists the new, empty room. */
    @Test
    fun createRoomFromTheMenu() {
        d.launch()
        d.signIn("coach@example.test", "Coach-Pass-1")
        d.pickTeam("Blue Falcons")
        d.click(R.id.menu_item_logout)
        val create = (d.current as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<UpdateRoomFragment>().single().dialog!!
        create.findViewById<EditText>(R.id.titleView)!!.setText("Set pieces")
        create.findViewById<View>(R.id.selectMembersView)!!.performClick()
        d.settle()
        d.current.findViewById<TabLayout>(R.id.tabs)!!.getTabAt(1)!!.select()
        d.settle()
        d.waitUntil { "Set pieces" in shown() }
        screens.clickText("Set pieces")
        d.waitUntil { "No videos in this room yet" in shown() }
    }

    @After
    fun reseed() = TestServer.stop()

    @Test
    fun emptyRoomNameIsRefused() {
        openRoom()
        val before = shown().filter { it.startsWith("Match") }.distinct()
        val fragment = editDetails()
        fragment.dialog!!.findViewById<EditText>(R.id.titleView)!!.setText("")
        fragment.dialog!!.findViewById<View>(R.id.selectMembersView)!!.performClick()
        d.settle()
        assertTrue(fragment.isAdded)
        fragment.dismiss()
        d.settle()
        assertEquals(before, shown().filter { it.startsWith("Match") }.distinct())
    }
}
