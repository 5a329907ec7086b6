package com.galvano.spoch.main.ui.screens.videoPlayer.edit

import android.content.DialogInterface
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.getOrNull
import com.galvano.spoch.R
import com.galvano.spoch.main.ui.screens.videoPlayer.VideoActivity
import com.galvano.spoch.screens.dialog.editannotation.drawannotation.DrawAnnotationActivity
import com.galvano.spoch.screens.dialog.editannotation.drawannotation.DrawAnnotationDialog
import com.galvano.spoch.screens.dialog.editannotation.drawannotation.DrawingScreen
import com.galvano.spoch.screens.dialog.tagselection.tagselectionbyvideotimeframe.TagSelectionByVideoTimeFrameActivity
import com.galvano.spoch.screens.dialog.tagselection.tagselectionbyvideotimeframe.TagSelectionByVideoTimeFrameDialogFragment
import com.galvano.spoch.screens.fragment.room.Screens
import com.galvano.spoch.testing.AppDriver
import com.galvano.spoch.testing.TestServer
import org.junit.After
import org.junit.Before
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * From the video editor: the editor opened from the thread screen's options ("Edit tags") lists the thread's
 * annotations; its draw button opens the drawing screen on the paused frame; a saved drawing is listed and kept.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class VideoEditDrawTest {

    private lateinit var driver: AppDriver

    private fun openEditor(): VideoActivity {
        driver = AppDriver()
        Screens(driver).openRoom()
        driver.clickText("Kick-off drill")
        driver.waitUntil { "First touch after the whistle." in Screens(driver).shown() }
        return startEditor()
    }

    /** The thread screen's options, "Edit tags": the editor on the thread's video. */
    private fun startEditor(): VideoActivity {
        DrawingScreen(driver).openEditor()
        return driver.current as VideoActivity
    }

    @Test
    fun theEditorListsTheAnnotationsAndItsDrawButtonOpensTheDrawingScreen() {
        openEditor()
        driver.click(R.id.previous_button)
        driver.waitUntil { driver.current is DrawAnnotationActivity }
        val dialog = (driver.current as DrawAnnotationActivity).supportFragmentManager.fragments
            .filterIsInstance<DrawAnnotationDialog>().single()
        assertTrue("Ellipse" in driver.texts(dialog.requireView()))
    }

    private fun editor() = (driver.current as VideoActivity).supportFragmentManager.fragments
        .flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<VideoEditFragmentNew>().single()

    /** Opens the editor, steps to 1.5 s (a frame without annotations), draws an ellipse and waits for its row. */
    private fun drawAnEllipseAtOneAndAHalfSeconds() {
        openEditor()
        repeat(15) { driver.click(R.id.play_row) }
        driver.click(R.id.previous_button)
        driver.waitUntil { driver.current is DrawAnnotationActivity }
        drawEllipseAndSave()
        driver.waitUntil { driver.current is VideoActivity && "00:01.50" in driver.texts(editor().mListAnnotationsController) }
    }

    /**
     * On a frame without annotations (stepped to 1.5 s) an ellipse drawn and saved in the drawing screen becomes a
     * new row of the editor's list; the editor's save sends it to the server, and the reopened editor lists it.
     */
    @Test
    fun aDrawnShapeIsListedAndKeptAfterSaving() {
        drawAnEllipseAtOneAndAHalfSeconds()

        editor().binding.endTimeText.performClick()
        driver.waitUntil { driver.current !is VideoActivity }
        startEditor()
        assertTrue("00:01.50" in driver.texts(editor().mListAnnotationsController))
    }


    /**
     * A shape drawn in the editor but not saved leaves a draft; leaving the editor asks to save or discard it,
     * and Discard deletes the draft and closes the editor.
     */
    @Test
    fun discardingAnUnsavedDrawingOnExitClosesTheEditor() {
        drawAnEllipseAtOneAndAHalfSeconds()
        val draft = editor().viewModel.threadDraft!!

        editor().binding.startTimeText.performClick()
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        driver.settle()
        assertTrue(driver.current !is VideoActivity || (driver.current as VideoActivity).supportFragmentManager.fragments
            .flatMap { listOf(it) + it.childFragmentManager.fragments }.none { it is VideoEditFragmentNew })
        assertFalse(draft.isDraftExist)
    }


    /** Taps the Compose element whose text starts with [text] (its nearest clickable node), as a finger would. */
    private fun tapText(text: String) {
        fun roots(v: View): List<androidx.compose.ui.platform.ViewRootForTest> = when (v) {
            is androidx.compose.ui.platform.ViewRootForTest -> listOf(v)
            is android.view.ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
            else -> emptyList()
        }
        fun find(n: androidx.compose.ui.semantics.SemanticsNode): androidx.compose.ui.semantics.SemanticsNode? =
            if (n.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text)?.any { it.text.startsWith(text) } == true) n
            else n.children.firstNotNullOfOrNull(::find)
        var node = roots(driver.current.window.decorView).firstNotNullOfOrNull { find(it.semanticsOwner.unmergedRootSemanticsNode) }
            ?: error("no '$text' on screen: ${driver.texts()}")
        while (node.config.getOrNull(androidx.compose.ui.semantics.SemanticsActions.OnClick) == null) node = node.parent ?: error("'$text' is not clickable")
        node.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
        driver.settle()
    }

    /**
     * The reply tag of the annotation row at 0 s (the seeded canvas with its line and callout) opens the
     * annotation's replies over its frame (none yet: the empty hint shows); Reply opens the drawing screen, and the
     * drawing saved there is posted as a reply and listed in place of the hint.
     */
    @Test
    fun anAnnotationsRepliesAreListedAndAReplyIsAdded() {
        openEditor()
        val list = editor().mListAnnotationsController
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        var replyRow = all(list).first { it.id == R.id.replyTagLayout }
        while ((replyRow.parent as View).id != R.id.tagsRecycler) replyRow = replyRow.parent as View
        assertTrue("0 replies" in driver.texts(replyRow))
        replyRow.performClick()
        val hint = driver.current.getString(R.string.why_is_this_reply_important_reply_hint)
        driver.waitUntil { driver.texts().containsAll(listOf("Good first touch, keep the ball low", hint)) }
        driver.waitUntil { driver.texts().any { it.startsWith("Reply") } }

        tapText("Reply")
        driver.waitUntil { driver.current is DrawAnnotationActivity }
        drawEllipseAndSave()
        driver.waitUntil { driver.current is VideoActivity && hint !in driver.texts() }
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

    /**
     * Tag a time frame: on a frame without tags (stepped to 1.5 s) the editor's tag button opens the time-frame
     * tag selection; "Shooting" picked in the tag tab's Skill group and confirmed becomes the editor's row at 00:01.50,
     * and the editor's save keeps it for the reopened editor.
     */
    @Test
    fun aTagSelectedForATimeFrameIsListedAndKept() {
        openEditor()
        repeat(15) { driver.click(R.id.play_row) }
        driver.click(R.id.next_button)
        driver.waitUntil { driver.current is TagSelectionByVideoTimeFrameActivity }
        val dialog = (driver.current as TagSelectionByVideoTimeFrameActivity).supportFragmentManager.fragments
            .filterIsInstance<TagSelectionByVideoTimeFrameDialogFragment>().single()
        dialog.binding!!.tagSelectTabs.secondTabsContainer.performClick()
        driver.settle()
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        fun tapRow(label: String) {
            var row = all(dialog.requireView()).first { it is android.widget.TextView && it.text.toString() == label }
            while (!row.isClickable) row = row.parent as View
            row.performClick()
            driver.settle()
        }
        tapRow("Skill")
        tapRow("Shooting")
        assertTrue(dialog.binding!!.valueText.isEnabled)
        dialog.binding!!.valueText.performClick()
        driver.waitUntil { driver.current is VideoActivity && driver.texts(editor().mListAnnotationsController).containsAll(listOf("00:01.50", "Shooting")) }

        editor().binding.endTimeText.performClick()
        driver.waitUntil { driver.current !is VideoActivity }
        startEditor()
        assertTrue("Shooting" in driver.texts(editor().mListAnnotationsController))
    }

    /** The thread screen's and the reply screen's Compose animations ask for a frame on every frame: frames follow the clock, as on a device. */
    @Before
    fun framesFollowTheClock() {
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    }

    @After
    fun freshSeed() {
        TestServer.stop()
        ShadowChoreographer.setPaused(false)
    }
}
