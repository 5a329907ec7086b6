package com.galvano.spoch.screens.dialog.editannotation.drawannotation

import com.galvano.spoch.R
import com.galvano.spoch.models.videos.annotations.CalloutAnnotation
import com.galvano.spoch.testing.AppDriver
import com.galvano.spoch.testing.TestServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * Job 20, the callout (the drawing screen's text shape) in a class of its own: after a test that typed a callout, the
 * next test's rooms tab in the same JVM never lists its room.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DrawCalloutTest {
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

    /** The callout tool opens the text box; the typed text submitted is the frame's callout, saved with the thread. */
    @Test
    fun aCalloutTypedAndSubmittedIsSaved() {
        val dialog = screen.openDrawing()
        screen.tap(dialog, R.id.angle_edit_drawing_callout_button)
        screen.driver.settle()
        dialog.calloutEditText.setText("Press higher")
        screen.tap(dialog, R.id.submit_button)
        val callout = screen.saveAndReopen(dialog).single() as CalloutAnnotation
        assertEquals("Press higher", callout.text)
    }
}
