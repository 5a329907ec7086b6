/*
 * Drives the app from the room's "Kick-off drill" thread to its Comments tab, opens the player
 * from the bottom hint, draws an ellipse in the drawing screen, posts it with a line of text, then
 * reads the thread's comments back from the server through the API. The steps must run in this
 * order: the player's post button stays disabled until a saved drawing returns to the same player,
 * and the text prompt is found as the latest dialog shown after post.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.comment.add

import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.galvano.spoch.R
import com.galvano.spoch.main.ui.screens.videoPlayer.VideoActivity
import com.galvano.spoch.networks.ServiceGenerator
import com.galvano.spoch.screens.dialog.editannotation.drawannotation.DrawAnnotationActivity
import com.galvano.spoch.screens.dialog.editannotation.drawannotation.DrawAnnotationDialog
import com.galvano.spoch.screens.fragment.room.Screens
import com.galvano.spoch.screens.fragment.thread.detail.ThreadFragment
import com.galvano.spoch.testing.AppDriver
import com.galvano.spoch.testing.TestServer
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/**
 * A video comment drawn at a time point of the thread's video and posted from its comments tab (checked on
 * the server through the app's comments call).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AddVideoCommentFragmentTest {
    /**
     * One AppDriver shared with Screens, so both act on the same running app and its current
     * activity.
     */
    private val d = AppDriver()
    private val screens = Screens(d)

    /**
     * Stops the test server after each test, so server state such as the posted comment is not
     * left for the next test.
     */
    @After
    fun freshSeed() = TestServer.stop()

    @Test
    fun aDrawnVideoCommentIsPosted() {
        screens.openRoom()
        screens.clickText("Kick-off drill")
        // The single() call fails the test unless exactly one ThreadFragment is on screen.
        val thread = (d.current as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<ThreadFragment>().single()
        val tabs = thread.requireView().findViewById<TabLayout>(R.id.tabs)!!
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.text == "Comments" }.select()
        // Lets the tab switch apply before the hint view is looked for.
        d.settle()
        d.waitUntil { d.current.findViewById<View>(R.id.bottom_hint_view)!!.isShown }
        d.click(R.id.bottom_hint_view)
        d.waitUntil { d.current is VideoActivity }
        val player = d.current as VideoActivity
        // Waits for the player's layout to hold the view, since findViewById returns null until
        // then.
        d.waitUntil { player.findViewById<View>(R.id.add_comment_subtitle_text) != null }
        val post = player.findViewById<View>(R.id.add_comment_subtitle_text)!!
        // With nothing drawn yet, post is disabled.
        assertFalse(post.isEnabled)

        // The draw button opens the drawing screen on the paused frame; an ellipse is drawn and saved.
        assertTrue(player.findViewById<View>(R.id.player_control_layout)!!.performClick())
        // Waits for the dialog to be resumed, not only added, before its views are touched.
        d.waitUntil { (d.current as? DrawAnnotationActivity)?.supportFragmentManager?.fragments?.any { it is DrawAnnotationDialog && it.isResumed } == true }
        val dialog = (d.current as DrawAnnotationActivity).supportFragmentManager.fragments.filterIsInstance<DrawAnnotationDialog>().single()
        dialog.requireView().findViewById<View>(R.id.angle_edit_drawing_ellipse_button)!!.performClick()
        fun event(action: Int, x: Float, y: Float) = MotionEvent.obtain(0, 0, action, x, y, 0)
        // A drag from (60, 80) to (180, 200) gives the ellipse a 120 by 120 px box.
        dialog.shapeView.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 60f, 80f))
        dialog.shapeView.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 180f, 200f))
        dialog.shapeView.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 180f, 200f))
        screens.clickText("Save", dialog.requireView())
        // The identity check makes sure the same player instance came back, now with post enabled.
        d.waitUntil { d.current === player && post.isEnabled }

        // Post asks for the comment's text and sends the drawing with it, then closes the player.
        post.performClick()
        d.settle()
        // The prompt is whichever dialog was shown last, so no other dialog may open between the
        // click and here.
        val ask = ShadowDialog.getLatestDialog()
        ask.findViewById<EditText>(R.id.commentEditText)!!.setText("Look at the run")
        ask.findViewById<View>(R.id.commentPrimaryText)!!.performClick()
        d.waitUntil { d.current !is VideoActivity }
        // The single() call fails if no comment, or more than one, has this body.
        val posted = ServiceGenerator.getApiResource().fetchComments("v1/threads/5f1e00000000000000000001/comments")
            .toBlocking().first().items.single { it.body == "Look at the run" }
        assertTrue(posted.annotations.items.isNotEmpty())
    }
}
