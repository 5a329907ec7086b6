package com.galvano.spoch.screens.activity.storageaccessfile

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.galvano.spoch.R
import com.galvano.spoch.networks.ServiceGenerator
import com.galvano.spoch.screens.fragment.thread.editthread.EditThreadDetailDialog
import com.galvano.spoch.testing.AppDriver
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import java.io.File

/** A local video is picked (beside one whose metadata cannot be read), a room chosen, details given; the chunked upload runs to its commit. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class UploadVideoTest {

    private fun AppDriver.fragments() = (current as FragmentActivity).supportFragmentManager.fragments

    @Test
    fun pickedVideoIsUploadedInChunksToTheChosenRoom() {
        val driver = AppDriver()
        driver.launch()
        driver.signIn("analyst@example.test", "Analyst-Pass-1")
        driver.waitUntil { "Rooms" in driver.texts() }

        driver.click(R.id.fab)
        val options = driver.fragments().filterIsInstance<androidx.fragment.app.DialogFragment>().last()
        driver.clickText("Upload", options.dialog!!.window!!.decorView)
        driver.waitUntil { driver.current is LocalVideosSAFActivity }

        // The device's document picker hands back two videos; their bytes come from the content resolver. Only the
        // first one's metadata can be read, so it is listed alone.
        driver.click(R.id.textview_local_videos_add_video)
        val pick = driver.startedIntents.last()
        val app = RuntimeEnvironment.getApplication()
        val (picked, unreadable) = listOf("drill", "blank").map { Uri.parse("content://com.android.externalstorage.documents/document/primary%3AMovies%2F$it.mp4") }
        val copy = DataSource.toDataSource(app, Uri.fromFile(File(app.cacheDir, "local_videos/drill.mp4")))
        ShadowMediaMetadataRetriever.addMetadata(copy, MediaMetadataRetriever.METADATA_KEY_DURATION, "2000")
        ShadowMediaMetadataRetriever.addMetadata(copy, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "160")
        ShadowMediaMetadataRetriever.addMetadata(copy, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "90")
        shadowOf(app.contentResolver).registerInputStream(picked, File("stubs/server/media/clip1.mp4").inputStream())
        shadowOf(app.contentResolver).registerInputStream(unreadable, File("stubs/server/media/clip2.mp4").inputStream())
        // a third one, from another folder, has the first one's name: its copy must not replace the first one's
        val namesake = Uri.parse("content://com.android.externalstorage.documents/document/primary%3ACamera%2Fdrill.mp4")
        shadowOf(app.contentResolver).registerInputStream(namesake, File("stubs/server/media/clip2.mp4").inputStream())
        val clip = ClipData.newRawUri("", picked).apply { addItem(ClipData.Item(unreadable)); addItem(ClipData.Item(namesake)) }
        shadowOf(driver.current).receiveResult(pick, Activity.RESULT_OK, Intent().apply { clipData = clip })
        driver.settle()
        assertTrue(driver.texts().toString(), "1 video selected" in driver.texts())
        assertArrayEquals(File("stubs/server/media/clip1.mp4").readBytes(), File(app.cacheDir, "local_videos/drill.mp4").readBytes())

        driver.click(R.id.textview_local_videos_next)
        driver.waitUntil { "Match analysis" in driver.texts() }
        driver.clickText("Match analysis")
        driver.clickText("Upload")
        val details = driver.fragments().filterIsInstance<EditThreadDetailDialog>().single()
        details.titleInput.setText("Pressing drill")
        check(details.multipleUploadButton.performClick())
        driver.settle()

        // The upload tab follows the upload to its end; the committed video is a new thread of the room.
        driver.waitUntil(60_000) { "Uploaded to Match analysis" in driver.texts() }
        assertTrue("Pressing drill" in driver.texts())
        val threads = ServiceGenerator.getApiResource().fetchThreads("v1/rooms/$MATCH_ANALYSIS/threads").toBlocking().first()
        assertTrue(threads.items.any { it.title == "Pressing drill" })
    }

    companion object {
        const val MATCH_ANALYSIS = "5f1c00000000000000000001"
    }
}
