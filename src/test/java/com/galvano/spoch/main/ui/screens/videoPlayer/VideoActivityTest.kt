package com.galvano.spoch.main.ui.screens.videoPlayer

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.media3.ui.DefaultTimeBar
import com.galvano.media.player.GalvanoPlayerView
import com.galvano.spoch.R
import com.galvano.spoch.main.ui.screens.userCentralActivity.UserCentralActivity
import com.galvano.spoch.main.ui.screens.videoPlayer.util.VideoDestination
import com.galvano.spoch.models.threads.ThreadContentType
import com.galvano.spoch.screens.fragment.home.HomeFragment
import com.galvano.spoch.testing.AppDriver
import com.galvano.spoch.utils.videos.callback.SourceType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** Job 19: a thread's video in the player screen, opened as the home screen's annotation preview opens it. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class VideoActivityTest {
    private val driver = AppDriver()

    /** Signs in, picks Blue Falcons, then starts the player with the intent HomeFragment.onVideoPreviewItemClicked builds. */
    private fun openKickOffDrill(destination: VideoDestination): VideoActivity {
        driver.launch()
        driver.signIn("coach@example.test", "Coach-Pass-1")
        driver.pickTeam("Blue Falcons")
        val home = driver.current as UserCentralActivity
        driver.waitUntil { home.supportFragmentManager.findFragmentById(R.id.container) is HomeFragment }
        val intent = Intent(driver.current, VideoActivity::class.java)
            .putExtra("video_source", SourceType.THREAD_HEADER_SOURCE)
            .putExtra("thread_id", "5f1e00000000000000000001")
            .putExtra("room_id", "5f1c00000000000000000001")
            .putExtra("StartPosition", 0L)
            .putExtra("thread_content_type", ThreadContentType.Video)
            .putExtra("videoDestination", destination)
            .putExtra("ARG_IS_THREAD_EDIT_MODE", false)
            .putExtra("ARG_IS_FROM_PLAYLIST", false)
        driver.start(intent)
        driver.settle()
        return driver.current as VideoActivity
    }

    @Test
    fun previewPlaysPausesStepsFramesAndSeeks() {
        val activity = openKickOffDrill(VideoDestination.PREVIEW)
        val player = activity.findViewById<GalvanoPlayerView>(R.id.player_view)!!
        driver.waitUntil { activity.findViewById<View>(R.id.player_controls)!!.visibility == View.VISIBLE }
        assertEquals("00:02.00", activity.findViewById<TextView>(R.id.duration_text)!!.text.toString())

        // Play, then pause before the 2 s clip can run out.
        val playPause = activity.findViewById<View>(R.id.side_row)!!
        playPause.performClick()
        assertTrue(player.isPlaying)
        playPause.performClick()
        assertFalse(player.isPlaying)
        driver.settle()

        driver.click(R.id.pause_row)
        val back = player.currentPosition
        driver.click(R.id.play_row)
        driver.waitUntil { player.currentPosition == back + 100 }
        driver.click(R.id.pause_row)
        driver.waitUntil { player.currentPosition == back }

        // Seeking with the time bar's keys: five steps of a twentieth of the clip.
        val timeBar = activity.findViewById<DefaultTimeBar>(R.id.time_bar)!!
        repeat(5) { timeBar.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT)) }
        driver.waitUntil { player.currentPosition == back + 500 }
        assertEquals("00:00.50", activity.findViewById<TextView>(R.id.remaining_text)!!.text.toString())
    }

    /** Job 23: the AI summary of a thread whose video has too few notes shows the not-ready state. */
    @Test
    fun aiSummaryOfAVideoWithTooFewNotesIsNotReady() {
        // The summary's animated icon asks for a frame on every frame: frames follow the clock, as on a device.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        openKickOffDrill(VideoDestination.KPT)
        driver.waitUntil { "No AI summary yet" in driver.texts() }
    }
}
