package com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.galvano.spoch.R
import com.galvano.spoch.main.ui.screens.videoPlayer.VideoActivity
import com.galvano.spoch.screens.fragment.room.Screens
import com.galvano.spoch.testing.AppDriver
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * Job 23 (refresh, its rule): the refresh control sits in the summary's settings screen and is offered only for a
 * video with at least ten text notes (AiSummaryViewModel's callout minimum); "Corner routine" has two.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AiSummaryRefreshTest {
    private val driver = AppDriver()
    private val screens = Screens(driver)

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

    /** The clickable node around the text [text] on the screen's Compose views. */
    private fun button(text: String): SemanticsNode? {
        var found: SemanticsNode? = null
        fun node(n: SemanticsNode) {
            if (n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) {
                var c: SemanticsNode? = n
                while (c != null && c.config.getOrNull(SemanticsActions.OnClick) == null) c = c.parent
                found = c
            }
            n.children.forEach(::node)
        }
        fun find(v: View) {
            if (v is ViewRootForTest && v.isShown) node(v.semanticsOwner.unmergedRootSemanticsNode)
            if (v is ViewGroup) (0 until v.childCount).forEach { find(v.getChildAt(it)) }
        }
        find(driver.current.window.decorView)
        return found
    }

    @Test
    fun aVideoWithFewerThanTenNotesOffersNoRefresh() {
        screens.openRoom()
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        screens.clickText("Corner routine")
        driver.click(R.id.thread_summary_layout)
        driver.waitUntil { driver.current is VideoActivity }
        driver.waitUntil { "・Keep: 1 note" in screens.shown() }

        // The action bar slides in once the player is ready; its last button opens the settings screen.
        val bar = driver.current.findViewById<View>(R.id.controller_full_menu_compose_view)!!
        driver.waitUntil { iconButtons(bar).size == 3 }
        iconButtons(bar).last().config[SemanticsActions.OnClick].action!!.invoke()
        driver.waitUntil { "Txt ai summary 0 change in transcription" in screens.shown() }
        assertTrue(button("Txt ai summary 0 change in transcription")!!.config.contains(SemanticsProperties.Disabled))
    }
}
