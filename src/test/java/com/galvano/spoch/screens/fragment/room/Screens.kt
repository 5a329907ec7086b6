package com.galvano.spoch.screens.fragment.room

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import com.galvano.spoch.R
import com.galvano.spoch.main.ui.screens.home.rooms.RoomsFragment
import com.galvano.spoch.testing.AppDriver
import com.google.android.material.tabs.TabLayout

/** The way a user goes from the app's start to a room, and the taps on the way (for the room and thread tests). */
class Screens(private val d: AppDriver) {

    /** Signs in as the coach, picks Blue Falcons, opens the rooms tab and the room of "Kick-off drill". */
    fun openRoom() {
        d.launch()
        d.signIn("coach@example.test", "Coach-Pass-1")
        d.pickTeam("Blue Falcons")
        d.waitUntil { d.current.findViewById<TabLayout>(R.id.tabs) != null }
        d.current.findViewById<TabLayout>(R.id.tabs)!!.getTabAt(1)!!.select()
        d.settle()
        val rooms = (d.current as FragmentActivity).supportFragmentManager.fragments
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance<RoomsFragment>().single().requireView()
        // by its details: a test may have renamed it
        d.waitUntil { "Weekend games and drills" in shown(rooms) }
        clickText("Weekend games and drills", rooms)
        d.waitUntil { "Kick-off drill" in shown() }
    }

    /** The screen's texts after laying out its Compose views, as a frame drawn on a device would (Robolectric draws none). */
    fun shown(root: View = d.current.window.decorView): List<String> {
        fun layout(v: View) {
            if (v is ViewRootForTest) v.measureAndLayoutForTest()
            if (v is ViewGroup) (0 until v.childCount).forEach { layout(v.getChildAt(it)) }
        }
        layout(root)
        return d.texts(root)
    }

    /** Taps the view (or Compose node) showing [text], as a finger on it would. */
    fun clickText(text: String, root: View = d.current.window.decorView) = d.clickText(text, root)
}
