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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowChoreographer

/**
 * Job 21, edit: the editor opened with the intent the thread screen builds for its edit action (the way there is the
 * thread screen's header menu); the reply tag of the seeded canvas opens its replies, a reply is drawn and posted, and
 * a tap on the reply's row (the edit action the reply list offers) opens the drawing screen on the reply's drawing.
 * A second ellipse saved there is sent to the server (PATCH), and the listed reply the server answers with holds both
 * drawings. The reply screen's loading shimmer animates without end: paused Choreographer, 16 ms frames.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AnnotationReplyEditTest {

    private val driver = AppDriver()

    @Test
    fun anAddedReplyIsEditedFromItsRow() {
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        driver.launch()
        driver.signIn("coach@example.test", "Coach-Pass-1")
        driver.pickTeam("Blue Falcons")
        val intent = Intent(driver.current, VideoActivity::class.java)
        intent.putExtra("ARG_IS_THREAD_EDIT_MODE", true)
        intent.putExtra("ARG_EDIT_TAG_LAST_TAB", 0)
        val args = Bundle()
        args.putSerializable("thread_id", "5f1e00000000000000000001")
        args.putSerializable("room_id", "5f1c00000000000000000001")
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
        while ((replyRow.parent as View).id != R.id.tagsRecycler) replyRow = replyRow.parent as View
        replyRow.performClick()
        val hint = driver.current.getString(R.string.why_is_this_reply_important_reply_hint)
        driver.waitUntil { hint in driver.texts() && driver.texts().any { it.startsWith("Reply") } }
        tapText("Reply", last = false)
        driver.waitUntil { driver.current is DrawAnnotationActivity }
        drawEllipseAndSave()
        driver.waitUntil { driver.current is VideoActivity && hint !in driver.texts() }

        tapText("00:00", last = true)
        driver.waitUntil { driver.current is DrawAnnotationActivity }
        drawEllipseAndSave()
        driver.waitUntil { driver.current is VideoActivity }
        val model = fragments().filterIsInstance<VideoAnnotationReplyFragment>().single().viewModel
        driver.waitUntil { model.replyListState.value.replyItems.single().items?.size == 2 }
    }

    private fun fragments() = (driver.current as VideoActivity).supportFragmentManager.fragments
        .flatMap { listOf(it) + it.childFragmentManager.fragments }

    /** Taps the Compose element whose text starts with [text] (its nearest clickable node; the [last] one), as a finger would. */
    private fun tapText(text: String, last: Boolean) {
        fun roots(v: View): List<ViewRootForTest> = when (v) {
            is ViewRootForTest -> listOf(v)
            is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
            else -> emptyList()
        }
        fun find(n: SemanticsNode): List<SemanticsNode> =
            if (n.config.getOrNull(SemanticsProperties.Text)?.any { it.text.startsWith(text) } == true) listOf(n)
            else n.children.flatMap(::find)
        val found = roots(driver.current.window.decorView).flatMap { find(it.semanticsOwner.unmergedRootSemanticsNode) }
        var node = (if (last) found.lastOrNull() else found.firstOrNull()) ?: error("no '$text' on screen: ${driver.texts()}")
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent ?: error("'$text' is not clickable")
        node.config[SemanticsActions.OnClick].action!!.invoke()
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
}
