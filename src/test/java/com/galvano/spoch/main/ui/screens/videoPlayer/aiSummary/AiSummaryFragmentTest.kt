package com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary

import com.galvano.spoch.R
import com.galvano.spoch.main.ui.screens.videoPlayer.VideoActivity
import com.galvano.spoch.screens.fragment.room.Screens
import com.galvano.spoch.testing.AppDriver
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** The AI summary of a video with enough text notes, opened from its thread header's summary entry. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AiSummaryFragmentTest {
    private val driver = AppDriver()
    private val screens = Screens(driver)

    @Test
    fun aiSummaryShowsTheNotesOfAVideo() {
        screens.openRoom()
        // The thread header's animated summary icon asks for a frame on every frame: frames follow the clock from here.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        screens.clickText("Corner routine")
        driver.click(R.id.thread_summary_layout)
        driver.waitUntil { driver.current is VideoActivity }
        // The stub sorts the two notes into keep and try; the first tab shows the keep note.
        driver.waitUntil { "・Keep: 1 note" in screens.shown() }
    }
}
