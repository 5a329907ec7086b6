/*
 * Opens "Kick-off drill", taps the header's viewer count and finds ThreadActivityStatsDialog two
 * fragment levels below ThreadFragment. It then checks the dialog's list, and that its back tap
 * removes the dialog while the thread stays shown.
 */
package com.galvano.spoch.screens.fragment.thread.detail

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.galvano.spoch.R
import com.galvano.spoch.main.ui.screens.threadActivityStats.ThreadActivityStatsDialog
import com.galvano.spoch.screens.fragment.room.Screens
import com.galvano.spoch.testing.AppDriver
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** A thread's viewers: the header's viewer count opens the activity-stats list; its back tap closes it. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ThreadStatsTest {
    private val d = AppDriver()
    private val screens = Screens(d)

    @Test
    fun viewerCountOpensTheViewers() {
        screens.openRoom()
        screens.clickText("Kick-off drill")
        d.waitUntil { "First touch after the whistle." in screens.shown() }
        // performClick returns false when no click listener ran, so check() fails the test if the
        // tap did nothing.
        check(d.current.findViewById<View>(R.id.viewers_layout)!!.performClick())
        d.settle()
        val thread = (d.current as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<ThreadFragment>().single()
        // The dialog is hosted by a child fragment of the thread, so the search walks two levels
        // of childFragmentManager. single() demands exactly one dialog.
        val stats = thread.childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<ThreadActivityStatsDialog>().single()
        val list = stats.dialog!!.window!!.decorView
        // opening the thread recorded the coach's view
        d.waitUntil { "Aya Coach" in screens.shown(list) }
        // One viewer out of one: the coach's own open is the only view counted.
        assertTrue("Viewed by 1 of 1" in screens.shown(list))

        // its back tap closes the dialog; the thread screen stays
        check(stats.dialog!!.findViewById<View>(R.id.countText)!!.performClick())
        d.settle()
        // The same two-level search now finds no stats dialog.
        assertTrue(thread.childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.none { it is ThreadActivityStatsDialog })
        assertTrue("First touch after the whistle." in screens.shown())
    }
}
