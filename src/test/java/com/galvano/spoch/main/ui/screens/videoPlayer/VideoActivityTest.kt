package com.galvano.spoch.main.ui.screens.videoPlayer

import android.content.Intent
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import android.view.ViewGroup
import androidx.media3.common.Player
import androidx.media3.ui.DefaultTimeBar
import androidx.media3.ui.PlayerView
import com.galvano.media.player.GalvanoPlayerView
import com.galvano.spoch.R
import com.galvano.spoch.main.ui.screens.videoPlayer.edit.VideoEditFragmentNew
import com.galvano.spoch.main.ui.screens.videoPlayer.util.VideoDestination
import com.galvano.spoch.models.threads.ThreadContentType
import com.galvano.spoch.screens.fragment.room.Screens
import com.galvano.spoch.testing.AppDriver
import com.galvano.spoch.testing.TestServer
import com.galvano.spoch.utils.videos.callback.SourceType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** Jobs 19 and 23: a thread's video in the player screen and its AI summary, opened from the thread's header. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class VideoActivityTest {
    private val driver = AppDriver()
    private val screens = Screens(driver)

    @After
    fun freshSeedAndFrames() {
        TestServer.stop()
        ShadowChoreographer.setPaused(false)
    }

    /** Signs in, picks Blue Falcons, opens the room's thread [title] and taps the header's [button]. */
    private fun openFromThread(title: String, button: Int): VideoActivity {
        screens.openRoom()
        screens.clickText(title)
        driver.click(button)
        driver.waitUntil { driver.current is VideoActivity }
        return driver.current as VideoActivity
    }

    /** The header's play button: the thread's video in preview, its controls shown once the clip is ready. */
    private fun openKickOffDrill(): Pair<VideoActivity, GalvanoPlayerView> {
        val activity = openFromThread("Kick-off drill", R.id.thread_action_button)
        driver.waitUntil { activity.findViewById<View>(R.id.player_controls)?.visibility == View.VISIBLE }
        return activity to activity.findViewById(R.id.player_view)!!
    }

    /** The media player under the screen's player view. */
    private fun exo(activity: VideoActivity): Player {
        fun find(v: View): PlayerView? = v as? PlayerView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(activity.window.decorView)!!.player!!
    }

    /** Opened from its thread the clip starts playing; a frame step back pauses it. */
    private fun pausedByAFrameStep(activity: VideoActivity) {
        tap(activity, R.id.pause_row)
        assertFalse(exo(activity).playWhenReady)
    }

    /** A tap on a control of the player; its looper never idles while the clip is loaded, so a short settle. */
    private fun tap(activity: VideoActivity, id: Int) {
        assertTrue(activity.findViewById<View>(id)!!.performClick())
        driver.settle(timeoutMs = 2_000)
    }

    @Test
    fun previewPlaysPausesFastSeeksStepsFramesAndSeeks() {
        val (activity, player) = openKickOffDrill()
        assertEquals("00:02.00", activity.findViewById<TextView>(R.id.duration_text)!!.text.toString())

        pausedByAFrameStep(activity)
        // The play/pause control plays it on.
        activity.findViewById<View>(R.id.side_row)!!.performClick()
        assertTrue(exo(activity).playWhenReady)
        // A frame step pauses it; from inside a 2 s clip the 5 s fast forward lands in its last
        // frame, the 5 s rewind on its start.
        tap(activity, R.id.pause_row)
        tap(activity, R.id.id_7f0a046e)
        driver.waitUntil { player.currentPosition >= 1900L }
        tap(activity, R.id.shuffle_row)
        driver.waitUntil { player.currentPosition == 0L }

        val back = player.currentPosition
        driver.click(R.id.play_row)
        driver.waitUntil { player.currentPosition == back + 100 }
        driver.click(R.id.pause_row)
        driver.waitUntil { player.currentPosition == back }

        // Seeking with the time bar's keys: five steps of a twentieth of the clip.
        val timeBar = activity.findViewById<DefaultTimeBar>(R.id.time_bar)!!
        repeat(5) { timeBar.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT)) }
        driver.waitUntil { player.currentPosition == back + 500 }
        val at = back + 500
        assertEquals(String.format("00:%02d.%02d", at / 1000, at % 1000 / 10), activity.findViewById<TextView>(R.id.remaining_text)!!.text.toString())

        // Paused and resumed without a state save (a dialog over it): the clip is loaded again where it was.
        driver.controllers.last().pause().resume()
        driver.waitUntil(timeoutMs = 10_000) { player.currentPosition == at }

        // Taken off the window and put back, as a pager does: the clip plays on from where it was.
        val parent = player.parent as ViewGroup
        val index = parent.indexOfChild(player)
        parent.removeView(player)
        parent.addView(player, index)
        driver.waitUntil(timeoutMs = 10_000) { player.currentPosition == at }
        activity.findViewById<View>(R.id.side_row)!!.performClick()
        driver.waitUntil { player.currentPosition > at }
    }

    /** Slow motion while the frame-step button is held, the auto pause cycle, and the menu's edit mode. */
    @Test
    fun previewControlsSlowMotionAutoPauseAndEditMode() {
        val (activity, player) = openKickOffDrill()
        val forward = activity.findViewById<View>(R.id.play_row)!!
        val slowMotionMark = activity.findViewById<View>(R.id.skip_row)!!
        pausedByAFrameStep(activity)
        // Back to the clip's start, so that the slow play below cannot reach its end however long it played before.
        tap(activity, R.id.shuffle_row)

        // Holding the forward frame button plays at a quarter speed until it is let go.
        assertTrue(forward.performLongClick())
        driver.settle(timeoutMs = 1_000)
        assertTrue(exo(activity).playWhenReady)
        assertEquals(0.25f, exo(activity).playbackParameters.speed, 0f)
        assertEquals(View.VISIBLE, slowMotionMark.visibility)
        val now = SystemClock.uptimeMillis()
        forward.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0f, 0f, 0))
        driver.settle(timeoutMs = 1_000)
        assertFalse(exo(activity).playWhenReady)
        assertEquals(1f, exo(activity).playbackParameters.speed, 0f)
        assertEquals(View.GONE, slowMotionMark.visibility)

        // Auto pause: on, then the coach's one enabled pause time (3 s in the seed), then off again.
        val label = activity.findViewById<TextView>(R.id.label_text)!!
        tap(activity, R.id.controls_row)
        tap(activity, R.id.controls_row)
        assertEquals(View.VISIBLE, label.visibility)
        assertEquals("3", label.text.toString())
        tap(activity, R.id.controls_row)
        assertEquals(View.INVISIBLE, label.visibility)

        // The menu's edit entry opens the edit mode over the preview.
        tap(activity, R.id.action_row_005e)
        val menu = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        screens.clickText(activity.getString(R.string.video_playback_popup_menu_edit_video), menu.dialog!!.window!!.decorView)
        driver.waitUntil { activity.supportFragmentManager.fragments.any { it is VideoEditFragmentNew && it.isResumed } }
    }

    /**
     * The AI summary of a thread whose video has too few notes shows the not-ready state. Its thread header
     * offers no summary entry then, so the player starts with the intent ThreadFragment.hideContent builds.
     */
    @Test
    fun aiSummaryOfAVideoWithTooFewNotesIsNotReady() {
        // The summary's animated icon asks for a frame on every frame: frames follow the clock, as on a device.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        driver.launch()
        driver.signIn("coach@example.test", "Coach-Pass-1")
        driver.pickTeam("Blue Falcons")
        driver.start(Intent(driver.current, VideoActivity::class.java)
            .putExtra("video_source", SourceType.THREAD_HEADER_SOURCE)
            .putExtra("thread_id", "5f1e00000000000000000001")
            .putExtra("room_id", "5f1c00000000000000000001")
            .putExtra("thread_content_type", ThreadContentType.Video)
            .putExtra("videoDestination", VideoDestination.KPT))
        driver.waitUntil { "No AI summary yet" in driver.texts() }
    }
}
