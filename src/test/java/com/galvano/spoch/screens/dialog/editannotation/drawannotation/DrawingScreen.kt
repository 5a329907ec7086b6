package com.galvano.spoch.screens.dialog.editannotation.drawannotation

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import com.galvano.spoch.R
import com.galvano.spoch.main.ui.screens.videoPlayer.VideoActivity
import com.galvano.spoch.main.ui.screens.videoPlayer.edit.VideoEditFragmentNew
import com.galvano.spoch.models.videos.annotations.Annotation
import com.galvano.spoch.networks.ServiceGenerator
import com.galvano.spoch.screens.fragment.room.Screens
import com.galvano.spoch.testing.AppDriver
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The way a user goes to the drawing screen (the room's "Kick-off drill", its options' "Edit tags" (the video editor), a
 * few frame steps, the editor's draw button), the touches on its canvas, and the saves back to the server.
 */
class DrawingScreen(val driver: AppDriver) {
    private val screens = Screens(driver)

    /** The thread screen's options, "Edit tags": the video editor on the thread's video. */
    fun openEditor() {
        driver.waitUntil { "First touch after the whistle." in screens.shown() }
        // the options action is offered once the thread's permissions have loaded: tapped until its dialog shows
        val before = ShadowDialog.getLatestDialog()
        driver.waitUntil {
            shadowOf(driver.current).clickMenuItem(R.id.action_thread_options)
            driver.settle()
            ShadowDialog.getLatestDialog().let { it !== before && it.isShowing }
        }
        screens.clickText("Edit tags", ShadowDialog.getLatestDialog().window!!.decorView)
        driver.waitUntil { driver.current is VideoActivity && "Passing" in driver.texts() }
    }

    /** The drawing screen on the frame [frames] steps after the start (1.5 s, 15 steps, has no drawing yet). */
    fun openDrawing(frames: Int = 15): DrawAnnotationDialog {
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

    fun tap(dialog: DrawAnnotationDialog, id: Int) {
        dialog.requireView().findViewById<View>(id)!!.performClick()
    }

    /** A finger down on the first point, moved through the others, lifted on the last (one point: a tap). */
    fun touch(view: View, vararg points: Pair<Float, Float>) {
        fun event(action: Int, p: Pair<Float, Float>) = MotionEvent.obtain(0, 0, action, p.first, p.second, 0)
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, points.first()))
        points.drop(1).forEach { view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, it)) }
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, points.last()))
    }

    /** A frame drawn as a device draws the screen (Robolectric draws none): the selection reports its shape. */
    fun frame(view: View) = view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)))

    /**
     * The drawing screen's save, then the editor's save; the editor reopened from the thread lists the drawing's row at
     * 1.5 s. Gives the thread's drawings at 1.5 s as the server keeps them.
     */
    fun saveAndReopen(dialog: DrawAnnotationDialog): List<Annotation> {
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
}
