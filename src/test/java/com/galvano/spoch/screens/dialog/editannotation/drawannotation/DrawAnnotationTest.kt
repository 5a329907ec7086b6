package com.galvano.spoch.screens.dialog.editannotation.drawannotation

import android.view.View
import com.galvano.spoch.R
import com.galvano.spoch.models.videos.annotations.EllipseAnnotation
import com.galvano.spoch.models.videos.annotations.LineAnnotation
import com.galvano.spoch.testing.AppDriver
import com.galvano.spoch.testing.TestServer
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * The drawing screen as a user reaches it ([DrawingScreen]). Each tool takes its gesture: a drag draws an
 * ellipse, line, arrow, polyline or curve; taps place a polygon's corners; the callout tool takes a text. Box and circle
 * have no tool: nothing selects their draw types.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DrawAnnotationTest {
    private val screen = DrawingScreen(AppDriver())

    /** The thread screen's Compose animations ask for a frame on every frame: frames follow the clock, as on a device. */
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

    private fun drag(view: View) = screen.touch(view, 60f to 80f, 120f to 140f, 180f to 200f)

    @Test
    fun dragWithTheEllipseToolAddsAnEllipse() {
        val dialog = screen.openDrawing()
        screen.tap(dialog, R.id.angle_edit_drawing_ellipse_button)
        drag(dialog.shapeView)
        val added = dialog.shapeView.annotationChangeSet.addedAnnotations()
        assertEquals(1, added.size)
        assertTrue(added[0] is EllipseAnnotation)
    }

    @Test
    fun dragWithThePickToolOnAnEmptyCanvasAddsNothing() {
        val dialog = screen.openDrawing()
        drag(dialog.shapeView)
        assertTrue(dialog.shapeView.annotationChangeSet.addedAnnotations().isEmpty())
    }

    /** The line and arrow tools take another code path than the ellipse (a two-point line): each drag adds a line, the arrow's with an arrow head. */
    @Test
    fun dragsWithTheLineAndArrowToolsAddLines() {
        val dialog = screen.openDrawing()
        for (tool in listOf(R.id.angle_edit_drawing_line_button, R.id.angle_edit_drawing_arrow_button)) {
            screen.tap(dialog, tool)
            drag(dialog.shapeView)
        }
        val added = dialog.shapeView.annotationChangeSet.addedAnnotations()
        assertEquals(listOf("", "arrow"), added.map { (it as LineAnnotation).endType })
    }

    /**
     * The other tools in a row on the video's picture (the canvas's middle band): a polygon by tapping its
     * corners and the first one again, a polyline dragged freehand, a curve (the arrow tool's "Curve" style) dragged, a
     * callout typed in the callout tool's text box and submitted. Saved, they are the thread's drawings at 1.5 s.
     */
    @Test
    fun polygonPolylineCurveAndCalloutAreDrawnAndSaved() {
        val dialog = screen.openDrawing()
        val canvas = dialog.shapeView
        screen.tap(dialog, R.id.angle_edit_drawing_polygon_button)
        for (corner in listOf(100f to 700f, 300f to 700f, 200f to 850f, 100f to 700f)) screen.touch(canvas, corner)
        screen.tap(dialog, R.id.angle_edit_drawing_polyline_button)
        screen.touch(canvas, 500f to 700f, 540f to 780f, 600f to 730f, 660f to 850f, 720f to 800f)
        screen.tap(dialog, R.id.angle_edit_drawing_arrow_button)
        screen.tap(dialog, R.id.second_radio)
        screen.touch(canvas, 400f to 1000f, 550f to 1050f, 700f to 1100f)
        screen.tap(dialog, R.id.angle_edit_drawing_callout_button)
        screen.driver.settle()
        dialog.calloutEditText.setText("Press higher")
        screen.tap(dialog, R.id.submit_button)
        val kinds = listOf("PolygonAnnotation", "PolylineAnnotation", "BezierCurveAnnotation", "CalloutAnnotation")
        assertEquals(kinds, canvas.annotationChangeSet.addedAnnotations().map { it.type })

        assertEquals(kinds.sorted(), screen.saveAndReopen(dialog).map { it.type }.sorted())
    }

    /**
     * Editing: an ellipse drawn, then with the pick tool tapped (selected), its ring dragged 100 px right and
     * down (moved) and its lower corner 100 px right and 50 px down (resized); a line tapped and deleted with the done
     * button its selection shows. Saved, the thread's drawings at 1.5 s are the moved and resized ellipse alone.
     */
    @Test
    fun aShapeIsMovedResizedAndAnotherDeleted() {
        val dialog = screen.openDrawing()
        val canvas = dialog.shapeView
        screen.tap(dialog, R.id.angle_edit_drawing_line_button)
        screen.touch(canvas, 450f to 1050f, 550f to 1050f, 700f to 1050f)
        screen.tap(dialog, R.id.angle_edit_drawing_ellipse_button)
        screen.touch(canvas, 100f to 700f, 200f to 800f, 300f to 900f)
        val drawn = canvas.annotationChangeSet.addedAnnotations().filterIsInstance<EllipseAnnotation>().single()
        val (x0, y0, x1, y1) = listOf(drawn.point0.x, drawn.point0.y, drawn.point1.x, drawn.point1.y)
        screen.tap(dialog, R.id.angle_pick_button)

        screen.touch(canvas, 200f to 700f)
        screen.touch(canvas, 200f to 700f, 250f to 750f, 300f to 800f)
        screen.touch(canvas, 400f to 1000f, 450f to 1025f, 500f to 1050f)
        screen.touch(canvas, 600f to 1050f)
        screen.frame(canvas)
        assertEquals(View.VISIBLE, dialog.doneView.visibility)
        screen.tap(dialog, R.id.done_view)

        val ellipse = screen.saveAndReopen(dialog).single() as EllipseAnnotation
        val dx = 100.0 / canvas.width
        val dy = ellipse.point0.y - y0
        assertTrue(dy > 0)
        assertEquals(x0 + dx, ellipse.point0.x, 1e-9)
        assertEquals(x1 + 2 * dx, ellipse.point1.x, 1e-9)
        assertEquals(y1 + 1.5 * dy, ellipse.point1.y, 1e-9)
    }

    /** An ellipse's ring dragged farther than the ellipse is wide in one move: the ellipse moves whole, its size kept. */
    @Test
    fun aMoveLongerThanTheShapeKeepsItsSize() {
        val dialog = screen.openDrawing()
        val canvas = dialog.shapeView
        screen.tap(dialog, R.id.angle_edit_drawing_ellipse_button)
        screen.touch(canvas, 100f to 700f, 200f to 800f, 300f to 900f)
        val drawn = canvas.annotationChangeSet.addedAnnotations().single() as EllipseAnnotation
        screen.tap(dialog, R.id.angle_pick_button)
        screen.touch(canvas, 200f to 700f)
        screen.touch(canvas, 200f to 700f, 500f to 1000f)
        val moved = canvas.annotationChangeSet.addedAnnotations().single() as EllipseAnnotation
        assertEquals(drawn.point0.x + 300.0 / canvas.width, moved.point0.x, 1e-9)
        assertEquals(drawn.point1.x + 300.0 / canvas.width, moved.point1.x, 1e-9)
    }
}
