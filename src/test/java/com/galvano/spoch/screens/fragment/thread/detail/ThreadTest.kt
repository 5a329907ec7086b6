package com.galvano.spoch.screens.fragment.thread.detail

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.FragmentActivity
import com.galvano.spoch.R
import com.galvano.spoch.screens.fragment.room.Screens
import com.galvano.spoch.screens.fragment.thread.comment.ThreadCommentsFragment
import com.galvano.spoch.screens.fragment.thread.commonview.analysis.ThreadAnalysisFragment
import com.galvano.spoch.testing.AppDriver
import com.galvano.spoch.testing.TestServer
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** Thread detail: a thread opened from its room, its header and comments, its tag analysis; a blank comment is not posted. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ThreadTest {
    private val d = AppDriver()
    private val screens = Screens(d)
    private val seeded = "Should I take the first touch with the left foot?"

    /** Opens "Kick-off drill" from its room and goes to the comments tab, as a user would. */
    private fun openComments(): ThreadFragment {
        screens.openRoom()
        return commentsTab()
    }

    private fun commentsTab(): ThreadFragment {
        screens.clickText("Kick-off drill")
        val thread = (d.current as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<ThreadFragment>().single()
        val tabs = thread.requireView().findViewById<TabLayout>(R.id.tabs)!!
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.text == "Comments" }.select()
        d.settle()
        d.waitUntil { seeded in screens.shown() }
        assertEquals(View.VISIBLE, thread.commentBoxContainer.visibility)
        return thread
    }

    @After
    fun reseed() = TestServer.stop()

    /** Header and comments show; a posted comment joins the list and is still there when the thread is opened again. */
    @Test
    fun threadShowsHeaderAndTakesAComment() {
        val thread = openComments()
        assertTrue(screens.shown().containsAll(listOf("Kick-off drill", "First touch after the whistle.", "Aya Coach", "Ben Player")))

        thread.commentEditText.setText("Left foot, then pass")
        thread.commentEditText.onEditorAction(EditorInfo.IME_ACTION_DONE)
        d.settle()
        assertEquals("", thread.commentEditText.text.toString())
        d.waitUntil { "Left foot, then pass" in screens.shown() }
        // back in the room and into the thread again: the server keeps the comment
        d.current.onBackPressed()
        d.settle()
        commentsTab()
        d.waitUntil { "Left foot, then pass" in screens.shown() }
        assertTrue(seeded in screens.shown())
    }

    /** A row of the notification list (home's bell) opens the thread it points at. */
    @Test
    fun notificationRowOpensItsThread() {
        d.launch()
        d.signIn("coach@example.test", "Coach-Pass-1")
        d.pickTeam("Blue Falcons")
        fun toolbar(v: View): Toolbar? = v as? Toolbar ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { toolbar(g.getChildAt(it)) } }
        check(toolbar(d.current.window.decorView)!!.menu.findItem(R.id.action_notifications).actionView!!.performClick())
        d.settle()
        val row = "Ben Player commented on Kick-off drill in Match analysis"
        d.waitUntil { row in screens.shown() }
        screens.clickText(row)
        d.waitUntil { (d.current as FragmentActivity).supportFragmentManager.fragments.any { it is ThreadFragment } }
        d.waitUntil { "First touch after the whistle." in screens.shown() }
    }

    /** Opens "Kick-off drill" from its room and goes to its Analysis tab; returns the tab's page. */
    private fun analysisTab(): View {
        screens.openRoom()
        screens.clickText("Kick-off drill")
        d.waitUntil { "First touch after the whistle." in screens.shown() }
        val thread = (d.current as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<ThreadFragment>().single()
        val tabs = thread.requireView().findViewById<TabLayout>(R.id.tabs)!!
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.text == "Analysis" }.select()
        d.settle()
        val analysis = thread.childFragmentManager.fragments.filterIsInstance<ThreadAnalysisFragment>().single().requireView()
        d.waitUntil { "Passing" in screens.shown(analysis) }
        return analysis
    }

    /** The Analysis tab charts the thread's tags: its group tag (Skill: Passing) and who drew on it, with counts and shares. */
    @Test
    fun analysisTabChartsTheThreadsTags() {
        assertEquals(listOf("Skill", "1", "Passing", "1", "100%", "Drawn by", "1", "Aya Coach", "1", "100%"), screens.shown(analysisTab()))
    }

    /**
     * A tapped tag filters the charts to what coincides with it: the tag shows as a filter on top, the drawing (it
     * overlaps Passing) still counts, Passing itself (no other Passing at that time) does not; tapping the filter clears it.
     */
    @Test
    fun aTappedTagFiltersTheAnalysis() {
        val analysis = analysisTab()
        fun textView(v: View, text: String): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { textView(g.getChildAt(it), text) } }
        var row = textView(analysis, "Passing")!!
        while (row.parent !is RecyclerView) row = row.parent as View
        val t = SystemClock.uptimeMillis()
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
        d.waitUntil { screens.shown(analysis).firstOrNull() == "Passing" }
        assertEquals(listOf("Passing", "Skill", "0", "Passing", "Drawn by", "1", "Aya Coach", "1", "100%"), screens.shown(analysis))
        check(textView(analysis, "Passing")!!.performClick())
        d.waitUntil { screens.shown(analysis).firstOrNull() == "Skill" }
        assertEquals(listOf("Skill", "1", "Passing", "1", "100%", "Drawn by", "1", "Aya Coach", "1", "100%"), screens.shown(analysis))
    }

    @Test
    fun blankCommentIsNotPosted() {
        val thread = openComments()
        thread.commentEditText.setText("   ")
        thread.commentEditText.onEditorAction(EditorInfo.IME_ACTION_DONE)
        d.settle()
        assertEquals("   ", thread.commentEditText.text.toString())
        // no comment of the coach's was added to the comments page
        val comments = thread.childFragmentManager.fragments.filterIsInstance<ThreadCommentsFragment>().single().requireView()
        assertTrue("Aya Coach" !in screens.shown(comments))
    }
}
