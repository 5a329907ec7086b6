package com.galvano.spoch.screens.dialog.editannotation.drawannotation

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import com.galvano.spoch.R
import com.galvano.spoch.main.ui.screens.videoPlayer.VideoActivity
import com.galvano.spoch.main.ui.screens.videoPlayer.edit.VideoEditFragmentNew
import com.galvano.spoch.models.videos.annotations.Annotation
import com.galvano.spoch.models.videos.annotations.EllipseAnnotation
import com.galvano.spoch.models.videos.annotations.LineAnnotation
import com.galvano.spoch.networks.ServiceGenerator
import com.galvano.spoch.screens.fragment.room.Screens
import com.galvano.spoch.testing.AppDriver
import com.galvano.spoch.testing.TestServer
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The drawing screen (job 20) as a user reaches it: the room's "Kick-off drill", its options' "Edit tags" (the video
 * editor), a few frame steps, the editor's draw button. Each tool takes its gesture: a drag draws an ellipse, line,
 * arrow, polyline or curve; taps place a polygon's corners; the callout tool takes a text.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DrawAnnotationTest {
    private val driver = AppDriver()
    private val screens = Screens(driver)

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

    /** The thread screen's options, "Edit tags": the video editor on the thread's video. */
    private fun openEditor() {
        driver.waitUntil { "First touch after the whistle." in screens.shown() }
        shadowOf(driver.current).clickMenuItem(R.id.action_thread_options)
        driver.settle()
        screens.clickText("Edit tags", ShadowDialog.getLatestDialog().window!!.decorView)
        driver.waitUntil { driver.current is VideoActivity && "Passing" in driver.texts() }
    }

    /** The drawing screen on the frame [frames] steps after the start (1.5 s, 15 steps, has no drawing yet). */
    private fun openDrawing(frames: Int = 15): DrawAnnotationDialog {
        screens.openRoom()
        screens.clickText("Kick-off drill")
        openEditor()
        repeat(frames) { driver.click(R.id.play_row) }
        driver.click(R.id.previous_button)
        driver.waitUntil { driver.current is DrawAnnotationActivity }
        val dialog = (driver.current as DrawAnnotationActivity).supportFragmentManager.fragments
            .filterIsInstance<DrawAnnotationDialog>().single()
        driver.waitUntil { dialog.shapeView.width > 0 }
        frame(dialog.shapeView)
        return dialog
    }

    private fun tap(dialog: DrawAnnotationDialog, id: Int) {
        dialog.requireView().findViewById<View>(id)!!.performClick()
    }

    /** A finger down on the first point, moved through the others, lifted on the last (one point: a tap). */
    private fun touch(view: View, vararg points: Pair<Float, Float>) {
        fun event(action: Int, p: Pair<Float, Float>) = MotionEvent.obtain(0, 0, action, p.first, p.second, 0)
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, points.first()))
        points.drop(1).forEach { view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, it)) }
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, points.last()))
    }

    private fun drag(view: View) = touch(view, 60f to 80f, 120f to 140f, 180f to 200f)

    /** A frame drawn as a device draws the screen (Robolectric draws none): the selection reports its shape. */
    private fun frame(view: View) = view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)))

    /**
     * The drawing screen's save, then the editor's save; the editor reopened from the thread lists the drawing's row at
     * 1.5 s. Gives the thread's drawings at 1.5 s as the server keeps them.
     */
    private fun saveAndReopen(dialog: DrawAnnotationDialog): List<Annotation> {
        tap(dialog, R.id.save_text)
        driver.waitUntil { driver.current is VideoActivity && "00:01.50" in driver.texts() }
        val editor = (driver.current as VideoActivity).supportFragmentManager.fragments
            .flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<VideoEditFragmentNew>().single()
        editor.binding.endTimeText.performClick()
        driver.waitUntil { driver.current !is VideoActivity }
        openEditor()
        assertTrue("00:01.50" in driver.texts())
        val thread = ServiceGenerator.getApiResource().fetchThread("v1/rooms/5f1c00000000000000000001/threads/5f1e00000000000000000001")
            .toBlocking().first()
        return thread.threadContentVideo.annotations.items.filter { it.lifeTime.start == 1.5 && it.type != "CanvasAnnotation" }
    }

    @Test
    fun dragWithTheEllipseToolAddsAnEllipse() {
        val dialog = openDrawing()
        tap(dialog, R.id.angle_edit_drawing_ellipse_button)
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
            tap(dialog, tool)
            drag(dialog.shapeView)
        }
        val added = dialog.shapeView.annotationChangeSet.addedAnnotations()
        assertEquals(listOf("", "arrow"), added.map { (it as LineAnnotation).endType })
    }

    /**
     * Job 20, the other tools in a row on the video's picture (the canvas's middle band): a polygon by tapping its
     * corners and the first one again, a polyline dragged freehand, a curve (the arrow tool's "Curve" style) dragged.
     * Saved, they are the thread's drawings at 1.5 s.
     */
    @Test
    fun polygonPolylineAndCurveAreDrawnAndSaved() {
        val dialog = openDrawing()
        val canvas = dialog.shapeView
        tap(dialog, R.id.angle_edit_drawing_polygon_button)
        for (corner in listOf(100f to 700f, 300f to 700f, 200f to 850f, 100f to 700f)) touch(canvas, corner)
        tap(dialog, R.id.angle_edit_drawing_polyline_button)
        touch(canvas, 500f to 700f, 540f to 780f, 600f to 730f, 660f to 850f, 720f to 800f)
        tap(dialog, R.id.angle_edit_drawing_arrow_button)
        tap(dialog, R.id.second_radio)
        touch(canvas, 400f to 1000f, 550f to 1050f, 700f to 1100f)
        val kinds = listOf("PolygonAnnotation", "PolylineAnnotation", "BezierCurveAnnotation")
        assertEquals(kinds, canvas.annotationChangeSet.addedAnnotations().map { it.type })

        assertEquals(kinds.sorted(), saveAndReopen(dialog).map { it.type }.sorted())
    }

    /**
     * Job 20, editing: an ellipse drawn, then with the pick tool tapped (selected), its ring dragged 100 px right and
     * down (moved) and its lower corner 100 px right and 50 px down (resized); a line tapped and deleted with the done
     * button its selection shows. Saved, the thread's drawings at 1.5 s are the moved and resized ellipse alone.
     */
    @Test
    fun aShapeIsMovedResizedAndAnotherDeleted() {
        val dialog = openDrawing()
        val canvas = dialog.shapeView
        tap(dialog, R.id.angle_edit_drawing_line_button)
        touch(canvas, 450f to 1050f, 550f to 1050f, 700f to 1050f)
        tap(dialog, R.id.angle_edit_drawing_ellipse_button)
        touch(canvas, 100f to 700f, 200f to 800f, 300f to 900f)
        val drawn = canvas.annotationChangeSet.addedAnnotations().filterIsInstance<EllipseAnnotation>().single()
        val (x0, y0, x1, y1) = listOf(drawn.point0.x, drawn.point0.y, drawn.point1.x, drawn.point1.y)
        tap(dialog, R.id.angle_pick_button)

        touch(canvas, 200f to 700f)
        touch(canvas, 200f to 700f, 250f to 750f, 300f to 800f)
        touch(canvas, 400f to 1000f, 450f to 1025f, 500f to 1050f)
        touch(canvas, 600f to 1050f)
        frame(canvas)
        assertEquals(View.VISIBLE, dialog.doneView.visibility)
        tap(dialog, R.id.done_view)

        val ellipse = saveAndReopen(dialog).single() as EllipseAnnotation
        val dx = 100.0 / canvas.width
        val dy = ellipse.point0.y - y0
        assertTrue(dy > 0)
        assertEquals(x0 + dx, ellipse.point0.x, 1e-9)
        assertEquals(x1 + 2 * dx, ellipse.point1.x, 1e-9)
        assertEquals(y1 + 1.5 * dy, ellipse.point1.y, 1e-9)
    }
}
