package com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.galvano.spoch.R
import androidx.activity.ComponentActivity
import com.galvano.spoch.main.ui.screens.videoPlayer.VideoActivity
import com.galvano.spoch.models.threads.ThreadContentVideo
import com.galvano.spoch.models.videos.annotations.AnnotationsRequest
import com.galvano.spoch.models.videos.annotations.CalloutAnnotation
import com.galvano.spoch.networks.ServiceGenerator
import com.galvano.spoch.testing.TestServer
import org.junit.After
import com.galvano.spoch.screens.fragment.room.Screens
import com.galvano.spoch.testing.AppDriver
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * Refresh: the refresh control sits in the summary's settings screen (the action bar's settings button) and
 * is offered only for a stale summary of a video with at least ten text notes, each on its own drawing (AiSummaryViewModel's
 * callout minimum; the app keeps one note per drawing).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AiSummaryRefreshTest {
    private val driver = AppDriver()
    private val screens = Screens(driver)

    @After
    fun freshSeed() = TestServer.stop()

    /** Adds text notes [from]..[to] to Corner routine, each on its own drawing, through the app's annotations call. */
    private fun addNotes(from: Int, to: Int) {
        val api = ServiceGenerator.getApiResource()
        val path = "v1/rooms/5f1c00000000000000000001/threads/5f1e00000000000000000002"
        val note = (api.fetchThread(path).toBlocking().first().content as ThreadContentVideo).annotations.items
            .filterIsInstance<CalloutAnnotation>().first()
        val added = (from..to).map { i ->
            note.clone().also { it.id = null; it.text = "Keep run $i"; it.lifeTime = note.lifeTime; it.canvasId = "5f22000000000000000000%02x".format(0xa0 + i) }
        }
        api.postAnnotations("/$path/content/annotations", AnnotationsRequest(added)).toBlocking().firstOrDefault(null)
    }

    private fun openSummary() {
        driver.click(R.id.thread_summary_layout)
        driver.waitUntil { driver.current is VideoActivity }
    }

    private fun openSettings() {
        val bar = driver.current.findViewById<View>(R.id.controller_full_menu_compose_view)!!
        driver.waitUntil { iconButtons(bar).size == 3 }
        iconButtons(bar).last().config[SemanticsActions.OnClick].action!!.invoke()
        driver.settle()
    }

    /**
     * Refresh: a video with ten notes (nine added through the app's annotations call) gets its summary; a
     * note added after it makes the reopened summary stale, and the settings screen's refresh makes a new one.
     */
    @Test
    fun aStaleSummaryIsRefreshedFromItsSettings() {
        screens.openRoom()
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        addNotes(1, 9)
        screens.clickText("Corner routine")
        openSummary()
        driver.waitUntil { "・Keep: 10 notes" in screens.shown() }
        (driver.current as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        driver.waitUntil { driver.current !is VideoActivity }
        addNotes(10, 10)
        openSummary()
        driver.waitUntil { "・Keep: 10 notes" in screens.shown() }
        openSettings()
        screens.clickText("Txt ai summary refresh transcription")
        driver.waitUntil { "・Keep: 11 notes" in screens.shown() }
    }

    /** The clickable nodes of [root] that hold an icon (the summary's action bar: info, share, settings). */
    private fun iconButtons(root: View): List<SemanticsNode> {
        val buttons = mutableListOf<SemanticsNode>()
        fun node(n: SemanticsNode) {
            if (n.config.getOrNull(SemanticsActions.OnClick) != null &&
                n.children.any { it.config.getOrNull(SemanticsProperties.ContentDescription) != null }) buttons += n
            n.children.forEach(::node)
        }
        fun find(v: View) {
            if (v is ViewRootForTest) node(v.semanticsOwner.unmergedRootSemanticsNode)
            if (v is ViewGroup) (0 until v.childCount).forEach { find(v.getChildAt(it)) }
        }
        find(root)
        return buttons
    }
}
