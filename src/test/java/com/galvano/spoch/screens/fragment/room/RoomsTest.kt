package com.galvano.spoch.screens.fragment.room

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import com.galvano.spoch.R
import com.galvano.spoch.main.ui.screens.home.rooms.RoomsFragment
import com.galvano.spoch.screens.fragment.updateroom.UpdateRoomFragment
import com.galvano.spoch.testing.AppDriver
import com.google.android.material.tabs.TabLayout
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

    /** Signs in as the coach, picks Blue Falcons, opens the rooms tab and the room "Match analysis". */
    private fun openRoom() {
        d.launch()
        d.signIn("coach@example.test", "Coach-Pass-1")
        d.waitUntil { "Blue Falcons" in d.texts() }
        clickText("Blue Falcons")
        d.waitUntil { d.current.findViewById<TabLayout>(R.id.tabs) != null }
        d.current.findViewById<TabLayout>(R.id.tabs)!!.getTabAt(1)!!.select()
        d.settle()
        val rooms = (d.current as FragmentActivity).supportFragmentManager.fragments
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance<RoomsFragment>().single().requireView()
        d.waitUntil { "Match analysis" in shown(rooms) }
        clickText("Match analysis", rooms)
        d.waitUntil { "Kick-off drill" in shown() }
    }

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
        val fragment = editDetails()
        fragment.dialog!!.findViewById<EditText>(R.id.titleView)!!.setText("")
        fragment.dialog!!.findViewById<View>(R.id.selectMembersView)!!.performClick()
        d.settle()
        assertTrue(fragment.isAdded)
        fragment.dismiss()
        d.settle()
        assertEquals(listOf("Match analysis"), shown().filter { it.startsWith("Match") }.distinct())
    }

    /** The screen's texts after laying out its Compose views, as a frame drawn on a device would (Robolectric draws none). */
    private fun shown(root: View = d.current.window.decorView): List<String> {
        fun layout(v: View) {
            if (v is ViewRootForTest) v.measureAndLayoutForTest()
            if (v is ViewGroup) (0 until v.childCount).forEach { layout(v.getChildAt(it)) }
        }
        layout(root)
        return d.texts(root)
    }

    /** Taps the view (or Compose node) showing [text], as a finger on it would. */
    private fun clickText(text: String, root: View = d.current.window.decorView) {
        fun node(n: SemanticsNode): Boolean {
            if (n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) {
                var c: SemanticsNode? = n
                while (c != null && c.config.getOrNull(SemanticsActions.OnClick) == null) c = c.parent
                c?.config?.get(SemanticsActions.OnClick)?.action?.invoke()
                return c != null
            }
            return n.children.any(::node)
        }
        fun find(v: View): Boolean {
            if (v.visibility != View.VISIBLE) return false
            if (v is TextView && v.text.toString() == text) {
                var c: View = v
                while (!c.isClickable) c = c.parent as View
                return c.performClick()
            }
            if (v is ViewRootForTest && node(v.semanticsOwner.unmergedRootSemanticsNode)) return true
            return v is ViewGroup && (0 until v.childCount).any { find(v.getChildAt(it)) }
        }
        check(find(root)) { "nothing to tap shows '$text': ${d.texts()}" }
        d.settle()
    }
}
