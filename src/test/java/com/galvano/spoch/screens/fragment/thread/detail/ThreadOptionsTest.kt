package com.galvano.spoch.screens.fragment.thread.detail

import android.content.ClipboardManager
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.galvano.spoch.R
import com.galvano.spoch.networks.ServiceGenerator
import com.galvano.spoch.screens.fragment.room.Screens
import com.galvano.spoch.screens.fragment.thread.editthread.EditThreadDetailDialog
import com.galvano.spoch.testing.AppDriver
import com.galvano.spoch.testing.TestServer
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The thread screen's options (jobs 16, 17): edit its details, copy it to a room, delete it, share it. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ThreadOptionsTest {
    private val d = AppDriver()
    private val screens = Screens(d)

    @After
    fun reseed() = TestServer.stop()

    /** Opens "Kick-off drill" from its room and taps [option] in the screen's options. */
    private fun option(option: String) {
        screens.openRoom()
        screens.clickText("Kick-off drill")
        d.waitUntil { "First touch after the whistle." in screens.shown() }
        shadowOf(d.current).clickMenuItem(R.id.thread_share_action_button2)
        d.settle()
        screens.clickText(option, ShadowDialog.getLatestDialog().window!!.decorView)
    }

    private fun roomTitles() = ServiceGenerator.getApiResource().fetchThreads("v1/rooms/$MATCH_ANALYSIS/threads").toBlocking().first().items.map { it.title }

    @Test
    fun editDetailsSavesTheNewTitle() {
        option("Edit details")
        val dialog = (d.current as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<EditThreadDetailDialog>().single()
        val root = dialog.dialog!!.window!!.decorView
        root.findViewById<EditText>(R.id.titleInput)!!.setText("Kick-off drill, left foot")
        root.findViewById<View>(R.id.saveButton)!!.performClick()
        d.settle()
        d.waitUntil { "Kick-off drill, left foot" in screens.shown() }
        assertEquals(listOf("Corner routine", "Kick-off drill, left foot"), roomTitles().sorted())
    }

    @Test
    fun copyToRoomAddsTheCopy() {
        option("Copy to room")
        screens.clickText("With annotations", ShadowDialog.getLatestDialog().window!!.decorView)
        screens.clickText("Match analysis")
        screens.clickText("Done")
        d.waitUntil { roomTitles().count { it == "Kick-off drill" } == 2 }
        d.current.onBackPressed()
        d.settle()
        d.waitUntil { screens.shown().count { it == "Kick-off drill" } == 2 }
    }

    @Test
    fun deleteAfterConfirmingLeavesTheRoomWithoutIt() {
        option("Delete video")
        screens.clickText("Delete", ShadowDialog.getLatestDialog().window!!.decorView)
        d.waitUntil { "Corner routine" in screens.shown() }
        assertFalse("Kick-off drill" in screens.shown())
        assertEquals(listOf("Corner routine"), roomTitles())
    }

    /** Share video -> Copy link: the server makes a share link, the clipboard gets it. */
    @Test
    fun shareCopiesTheLinkToTheClipboard() {
        // The button's progress indicator asks for a frame on every frame: frames follow the clock, as on a device.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        option("Share video")
        d.waitUntil { "Copy link" in screens.shown() }
        screens.clickText("Copy link")
        val clipboard = d.current.getSystemService(ClipboardManager::class.java)!!
        d.waitUntil { clipboard.primaryClip != null }
        assertTrue(clipboard.primaryClip!!.getItemAt(0).text.toString().startsWith(TestServer.server.baseUrl() + "/ts/"))
        assertEquals("Link copied", ShadowToast.getTextOfLatestToast())
    }

    companion object {
        const val MATCH_ANALYSIS = "5f1c00000000000000000001"
    }
}
