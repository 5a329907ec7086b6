package com.galvano.spoch.screens.fragment.thread.playlist

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.galvano.spoch.R
import com.galvano.spoch.networks.ServiceGenerator
import com.galvano.spoch.screens.fragment.chooseroom.ChooseRoomFragment
import com.galvano.spoch.screens.fragment.thread.playlist.createform.CreatePlaylistFragment
import com.galvano.spoch.testing.AppDriver
import com.galvano.spoch.testing.TestServer
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** Playlists (job 18): created from home's create menu, listed in home's "Playlists" tab. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PlaylistTest {
    private val d = AppDriver()

    @After
    fun freshServer() = TestServer.stop()

    private fun fragments() = (d.current as FragmentActivity).supportFragmentManager.fragments

    private inline fun <reified T : Fragment> fragment(): T = fragments().filterIsInstance<T>().last()

    /** Taps the view or Compose node showing [text] under [root], as a finger would. */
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
        check(find(root)) { "nothing to tap shows '$text': ${d.texts(root)}" }
        d.settle()
    }

    private fun roomThreads() =
        ServiceGenerator.getApiResource().fetchThreads("v1/rooms/$MATCH_ANALYSIS/threads").toBlocking().first().items

    /** Home of Blue Falcons as the coach, then the create menu's "Create playlist" form. */
    private fun openCreateForm(): CreatePlaylistFragment {
        d.launch()
        d.signIn("coach@example.test", "Coach-Pass-1")
        d.pickTeam("Blue Falcons")
        d.click(R.id.fab)
        clickText("Create playlist", fragment<DialogFragment>().dialog!!.window!!.decorView)
        return fragment()
    }

    private fun homePlaylistsTab() {
        d.current.findViewById<TabLayout>(R.id.tabs)!!.getTabAt(2)!!.select()
        d.settle()
    }

    @Test
    fun createdPlaylistIsListedInThePlaylistsTab() {
        val form = openCreateForm().requireView()
        form.findViewById<EditText>(R.id.playlist_name_edittext)!!.setText("Set pieces")
        form.findViewById<EditText>(R.id.playlist_desc_edittext)!!.setText("Corners and free kicks")
        d.click(R.id.on_click_to_deactivate_account)
        // the room chooser: pick the room, then done
        val chooser = fragment<ChooseRoomFragment>().requireView()
        d.waitUntil { "Match analysis" in d.texts(chooser) }
        clickText("Match analysis", chooser)
        chooser.findViewById<View>(R.id.done_button)!!.performClick()
        d.settle()
        d.waitUntil { roomThreads().any { it.title == "Set pieces" } }
        homePlaylistsTab()
        d.waitUntil { "Set pieces" in d.texts() }
    }

    @Test
    fun blankPlaylistNameIsRefused() {
        val form = openCreateForm()
        form.requireView().findViewById<EditText>(R.id.playlist_name_edittext)!!.setText("   ")
        d.click(R.id.on_click_to_deactivate_account)
        d.waitUntil { d.current.getString(R.string.create_playlist_error_name_empty) in d.texts() }
        assertTrue(fragments().none { it is ChooseRoomFragment })
        assertEquals(listOf("Corner routine", "Kick-off drill"), roomThreads().map { it.title })
    }

    companion object {
        const val MATCH_ANALYSIS = "5f1c00000000000000000001"
    }
}
