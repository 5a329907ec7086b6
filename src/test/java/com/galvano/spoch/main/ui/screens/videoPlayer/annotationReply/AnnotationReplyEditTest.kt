package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.galvano.spoch.R
import com.galvano.spoch.main.ui.screens.videoPlayer.VideoActivity
import com.galvano.spoch.main.ui.screens.videoPlayer.edit.VideoEditFragmentNew
import com.galvano.spoch.main.ui.screens.videoPlayer.util.VideoDestination
import com.galvano.spoch.models.threads.ThreadContentType
import com.galvano.spoch.screens.dialog.editannotation.drawannotation.DrawAnnotationActivity
import com.galvano.spoch.screens.dialog.editannotation.drawannotation.DrawAnnotationDialog
import com.galvano.spoch.testing.AppDriver
import com.galvano.spoch.testing.TestServer
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowChoreographer

/**
 * Edit: the editor opened with the intent the thread screen builds for its edit action (the way there is the
 * thread screen's header menu); the reply tag of the seeded canvas opens its replies, where the coach's drawn reply
 * (posted from another device of hers) is listed, and a tap on the reply's row (the edit action the reply list offers)
 * opens the drawing screen on the reply's drawing. A second ellipse saved there is sent to the server (PATCH), and the
 * listed reply the server answers with holds both drawings. The reply screen's loading shimmer animates without end:
 * paused Choreographer, 16 ms frames.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AnnotationReplyEditTest {

    private val driver = AppDriver()

    @Test
    fun aReplyIsEditedFromItsRow() {
        val replies = openReplies()
        val model = replies.viewModel

        // the reply's row, by its author's picture (the canvas above it names her in text)
        driver.waitUntil { pictureOf("Aya Coach", replies.requireView()) != null }
        tap(pictureOf("Aya Coach", replies.requireView())!!)
        driver.waitUntil { driver.current is DrawAnnotationActivity }
        drawEllipseAndSave()
        driver.waitUntil { driver.current is VideoActivity }
        driver.waitUntil { model.replyListState.value.replyItems.single().items?.size == 2 }
    }

    @Test
    fun moreRepliesShowLoadingUntilThePageArrives() {
        val model = openReplies().viewModel
        // what the list asks for when it is scrolled to its end
        model.getMoreReplies()
        assertTrue(model.replyListState.value.isLoadingMoreLatestReply)
        assertFalse(model.replyListState.value.isFromAnnotationPreview)
        driver.waitUntil { !model.replyListState.value.isLoadingMoreLatestReply }
        assertEquals(1, model.replyListState.value.replyItems.size)
    }

    /** The coach's drawn reply posted, the editor opened on the thread and the seeded canvas's replies opened. */
    private fun openReplies(): VideoAnnotationReplyFragment {
        TestServer.call("coach@example.test", "Coach-Pass-1", "POST", "/v1/rooms/$ROOM/threads/$THREAD/content/annotations/$CANVAS/replies",
            """{"items":[{"type":"Drawing","geometry":{"type":"EllipseGeom","lineWidth":1.0,"point0":{"x":0.1,"y":0.2},
               "point1":{"x":0.3,"y":0.4},"strokeColor":{"r":255,"g":4,"b":0,"a":255}}}],"lifeTime":{"start":0.0,"end":0.0}}""")
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        driver.launch()
        driver.signIn("coach@example.test", "Coach-Pass-1")
        driver.pickTeam("Blue Falcons")
        val intent = Intent(driver.current, VideoActivity::class.java)
        intent.putExtra("ARG_IS_THREAD_EDIT_MODE", true)
        intent.putExtra("ARG_EDIT_TAG_LAST_TAB", 0)
        val args = Bundle()
        args.putSerializable("thread_id", THREAD)
        args.putSerializable("room_id", ROOM)
        args.putSerializable("thread_content_type", ThreadContentType.Video)
        args.putBoolean("ARG_HAS_EDIT_MODE", false)
        args.putBoolean("ARG_IS_EDIT_THREAD_HEADER", true)
        args.putSerializable("videoDestination", VideoDestination.EDIT)
        intent.putExtras(args)
        driver.start(intent)
        driver.waitUntil { "Passing" in driver.texts() }

        val list = fragments().filterIsInstance<VideoEditFragmentNew>().single().mListAnnotationsController
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        var replyRow = all(list).first { it.id == R.id.replyTagLayout }
        // the reply tag keeps its own height; only its separator takes the border's
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, replyRow.layoutParams.height)
        while ((replyRow.parent as View).id != R.id.tagsRecycler) replyRow = replyRow.parent as View
        replyRow.performClick()
        driver.waitUntil { fragments().any { it is VideoAnnotationReplyFragment } }
        val replies = fragments().filterIsInstance<VideoAnnotationReplyFragment>().single()
        driver.waitUntil { replies.viewModel.replyListState.value.replyItems.size == 1 }
        return replies
    }

    private fun fragments() = (driver.current as VideoActivity).supportFragmentManager.fragments
        .flatMap { listOf(it) + it.childFragmentManager.fragments }

    /** The Compose node under [root] of the picture described as [name]. */
    private fun pictureOf(name: String, root: View): SemanticsNode? {
        fun roots(v: View): List<ViewRootForTest> = when (v) {
            is ViewRootForTest -> listOf(v)
            is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
            else -> emptyList()
        }
        fun find(n: SemanticsNode): SemanticsNode? =
            if (n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(name) == true) n
            else n.children.firstNotNullOfOrNull(::find)
        return roots(root).firstNotNullOfOrNull { find(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /** Taps [node] (its nearest clickable node), as a finger would. */
    private fun tap(node: SemanticsNode) {
        var n = node
        while (n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent ?: error("not clickable")
        n.config[SemanticsActions.OnClick].action!!.invoke()
        driver.settle()
    }

    private fun drawEllipseAndSave() {
        val dialog = (driver.current as DrawAnnotationActivity).supportFragmentManager.fragments
            .filterIsInstance<DrawAnnotationDialog>().single()
        dialog.requireView().findViewById<View>(R.id.angle_edit_drawing_ellipse_button)!!.performClick()
        fun event(action: Int, x: Float, y: Float) = MotionEvent.obtain(0, 0, action, x, y, 0)
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 60f, MotionEvent.ACTION_MOVE to 120f, MotionEvent.ACTION_UP to 180f)) {
            dialog.shapeView.dispatchTouchEvent(event(action, x, x + 20f))
        }
        dialog.requireView().findViewById<View>(R.id.save_text)!!.performClick()
    }

    @After
    fun freshSeed() = TestServer.stop()

    companion object {
        const val ROOM = "5f1c00000000000000000001"
        const val THREAD = "5f1e00000000000000000001"
        const val CANVAS = "5f2200000000000000000001"
    }
}
