package com.galvano.spoch.screens.fragment.room

import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.galvano.spoch.R
import com.galvano.spoch.screens.fragment.updateroom.UpdateRoomFragment
import com.galvano.spoch.testing.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/** Rooms (job 14): from the home screen's rooms tab into a room, and its edit-details dialog. */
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
