package com.galvano.spoch.screens.dialog.editannotation.drawannotation

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import com.galvano.media.base.TimeDigitizer
import com.galvano.spoch.R
import com.galvano.spoch.models.customs.VideoEditorParams
import com.galvano.spoch.models.threads.ThreadContentType
import com.galvano.spoch.models.videos.annotations.AnnotationColorType
import com.galvano.spoch.models.videos.annotations.Annotations
import com.galvano.spoch.models.videos.annotations.CanvasAnnotation
import com.galvano.spoch.models.videos.annotations.EllipseAnnotation
import com.galvano.spoch.models.videos.annotations.LineAnnotation
import com.galvano.spoch.testing.AppDriver
import com.galvano.spoch.views.shapes.color.DrawingColor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The drawing screen as the video editor opens it (its Config as VideoEditFragmentNew builds it for a paused frame of
 * the seeded thread): a drag with a shape tool adds that shape to the canvas's change set; with the pick tool a drag on
 * an empty canvas adds nothing.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DrawAnnotationTest {

    private fun openDrawing(): DrawAnnotationDialog {
        val driver = AppDriver()
        driver.launch()
        driver.signIn("coach@example.test", "Coach-Pass-1")
        driver.waitUntil { "Blue Falcons" in driver.texts() }
        val canvas = CanvasAnnotation()
        canvas.setReplyVisibility("Public")
        canvas.setId("")
        canvas.setType("CanvasAnnotation")
        DrawAnnotationActivity.pendingConfig = DrawAnnotationActivity.Config(
            annotations = Annotations(),
            fromAnnotationReply = false,
            videoParams = VideoEditorParams().also { it.roomId = "5f1c00000000000000000001"; it.threadId = "5f1e00000000000000000001" },
            isNewlyAddedAnnotation = false,
            threadContentType = ThreadContentType.Video,
            currentTime = 0.5,
            timeDigitizer = TimeDigitizer(30.0),
            calloutFontSize = 14,
            canDrawShape = true,
            annotationColorType = AnnotationColorType.AnnotationTypeRed,
            currentColor = DrawingColor.red,
            delegateType = DrawAnnotationActivity.DelegateType.DefaultEditDelegate,
            canvasAnnotation = canvas,
        )
        driver.start(Intent(driver.current, DrawAnnotationActivity::class.java))
        driver.settle()
        val activity = driver.current as DrawAnnotationActivity
        return activity.supportFragmentManager.fragments.filterIsInstance<DrawAnnotationDialog>().single()
    }

    private fun drag(view: View) {
        fun event(action: Int, x: Float, y: Float) = MotionEvent.obtain(0, 0, action, x, y, 0)
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 60f, 80f))
        view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 120f, 140f))
        view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 180f, 200f))
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 180f, 200f))
    }

    @Test
    fun dragWithTheEllipseToolAddsAnEllipse() {
        val dialog = openDrawing()
        dialog.requireView().findViewById<View>(R.id.angle_edit_drawing_ellipse_button)!!.performClick()
        drag(dialog.shapeView)
        val added = dialog.shapeView.annotationChangeSet.addedAnnotations()
        assertEquals(1, added.size)
        assertTrue(added[0] is EllipseAnnotation)
    }

    @Test
    fun dragWithThePickToolOnAnEmptyCanvasAddsNothing() {
        val dialog = openDrawing()
        drag(dialog.shapeView)
        assertTrue(dialog.shapeView.annotationChangeSet.addedAnnotations().isEmpty())
    }

    /** The line and arrow tools take another code path than the ellipse (a two-point line): each drag adds a line, the arrow's with an arrow head. */
    @Test
    fun dragsWithTheLineAndArrowToolsAddLines() {
        val dialog = openDrawing()
        for (tool in listOf(R.id.angle_edit_drawing_line_button, R.id.angle_edit_drawing_arrow_button)) {
            dialog.requireView().findViewById<View>(tool)!!.performClick()
            drag(dialog.shapeView)
        }
        val added = dialog.shapeView.annotationChangeSet.addedAnnotations()
        assertEquals(listOf("", "arrow"), added.map { (it as LineAnnotation).endType })
    }
}
