/*
 * Posts a video comment with one ellipse annotation straight to the test server as a second user,
 * then opens the "Kick-off drill" thread's Comments tab and taps the comment's row. The test
 * passes once the player shows a resumed VideoCommentPreviewFragment and its intent carries the
 * comment id that the server returned for the post.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.comment.preview

import androidx.fragment.app.FragmentActivity
import com.galvano.spoch.R
import com.galvano.spoch.main.ui.screens.videoPlayer.VideoActivity
import com.galvano.spoch.screens.fragment.room.Screens
import com.galvano.spoch.screens.fragment.thread.detail.ThreadFragment
import com.galvano.spoch.testing.AppDriver
import com.galvano.spoch.testing.TestServer
import com.google.android.material.tabs.TabLayout
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Preview: a video comment (a drawing on the thread's clip, posted by Ben Player from his device, as
 * AddVideoCommentFragmentTest's coach posts one) opened from its row of the thread's comments in the preview
 * (VideoActivity's PREVIEW_COMMENT).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class VideoCommentPreviewFragmentTest {
    private val d = AppDriver()
    private val screens = Screens(d)

    @After
    fun freshSeed() = TestServer.stop()

    @Test
    fun aVideoCommentIsPreviewedFromItsRow() {
        // The server's response body is parsed as JSON so its commentId can be compared at the
        // end; the comment's single view plays CLIP from 0 to 2 s.
        val posted = JSONObject(TestServer.call("player@example.test", "Player-Pass-1", "POST", "/v1/threads/$KICK_OFF_DRILL/comments",
            """{"commentType":"videoComment","body":"Look at the run",
               "viewInfo":{"multiStatus":{"isSyncSelected":false,"overlayAlpha":0,"overlayStatus":false},
                 "views":[{"alpha":1.0,"depth":0,"mediaId":"$CLIP","playbackRange":{"start":0.0,"end":2.0},"rotation":0}]},
               "annotations":[{"id":"run1","type":"EllipseAnnotation","lifeTime":{"start":0.0,"end":0.0},
                 "actions":[{"interval":-1.0,"time":0.0,"type":"PlaybackPauseAction"}],"strokeColor":{"r":255,"g":4,"b":0,"a":255},
                 "point0":{"x":0.1,"y":0.2},"point1":{"x":0.4,"y":0.5},"lineWidth":1.0}]}"""))

        screens.openRoom()
        screens.clickText("Kick-off drill")
        val thread = (d.current as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<ThreadFragment>().single()
        val tabs = thread.requireView().findViewById<TabLayout>(R.id.tabs)!!
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.text == "Comments" }.select()
        // The list loads comments from the server, so the row appears only after that load.
        d.waitUntil { "Look at the run" in screens.shown() }
        screens.clickText("Look at the run")
        d.waitUntil { (d.current as? VideoActivity)?.supportFragmentManager?.fragments?.any { it is VideoCommentPreviewFragment && it.isResumed } == true }
        // The opened activity's "comment_id" extra must equal the id the server gave the posted
        // comment.
        assertEquals(posted.getString("commentId"), d.current.intent.getStringExtra("comment_id"))
    }

    companion object {
        /**
         * The thread id the comment is posted to; the test relies on this being the thread listed
         * as "Kick-off drill".
         */
        const val KICK_OFF_DRILL = "5f1e00000000000000000001"
        /**
         * Media id used as the comment's only view.
         */
        const val CLIP = "5f1d00000000000000000001"
    }
}
