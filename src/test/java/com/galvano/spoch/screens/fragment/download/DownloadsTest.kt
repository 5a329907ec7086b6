/*
 * Each test opens the seeded room, sets storage and Wi-Fi state through Robolectric shadows, opens
 * the thread and taps its header's download status, and confirms the "Save offline?" dialog. It
 * then checks the files under filesDir/file_download and the menu's downloads list. device() runs
 * after openRoom and before the thread is opened. The Wi-Fi-less tests show the download waiting,
 * then resuming after a connectivity broadcast or a second header tap. The stub server is stopped
 * after each test.
 */
package com.galvano.spoch.screens.fragment.download

import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.galvano.spoch.R
import com.galvano.spoch.screens.fragment.room.Screens
import com.galvano.spoch.testing.AppDriver
import com.galvano.spoch.testing.TestServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowStatFs
import java.io.File

/**
 * A thread's video is saved offline from the thread header (room -> thread), listed under the menu's
 * downloads and deleted there (the delete button a swipe reveals is clicked directly).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DownloadsTest {
    private val d = AppDriver()
    private val screens = Screens(d)

    @After
    fun fresh() = TestServer.stop()

    /** The device has free storage, and Wi-Fi when [wifi]; null: no Wi-Fi hardware at all. */
    private fun device(wifi: Boolean?) {
        val app = RuntimeEnvironment.getApplication()
        // Registers 1,000,000 blocks with 500,000 free and available for filesDir, so the app's
        // free-space queries see room.
        ShadowStatFs.registerStats(app.filesDir, 1_000_000, 500_000, 500_000)
        val state = if (wifi == true) NetworkInfo.State.CONNECTED else NetworkInfo.State.DISCONNECTED
        val detail = if (wifi == true) NetworkInfo.DetailedState.CONNECTED else NetworkInfo.DetailedState.DISCONNECTED
        // null removes the Wi-Fi entry entirely. false gives a disconnected Wi-Fi entry, and true
        // a connected one marked available.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
            if (wifi == null) null else ShadowNetworkInfo.newInstance(detail, ConnectivityManager.TYPE_WIFI, 0, true, state))
    }

    /** Opens "Kick-off drill" from its room and confirms "Save offline" in its header, on a device with or without Wi-Fi. */
    private fun saveOffline(wifi: Boolean?): TextView {
        screens.openRoom()
        device(wifi)
        screens.clickText("Kick-off drill")
        val status = d.current.findViewById<TextView>(R.id.download_status)!!
        assertEquals("Save offline", status.text.toString())
        // check fails if the status view has no click listener, since performClick returns false
        // then.
        check(status.performClick())
        d.settle()
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(d.texts(ask.window!!.decorView).contains("Save offline?"))
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        d.settle()
        // The status view is returned so that callers can wait for its text to change, for example
        // to "Complete".
        return status
    }

    private fun openDownloads(): DownloadFragment {
        val activity = d.current as FragmentActivity
        // Back leaves the thread before the menu's item opens DownloadFragment in the container.
        activity.onBackPressedDispatcher.onBackPressed()
        d.settle()
        d.click(R.id.menu_item_help)
        d.waitUntil { activity.supportFragmentManager.findFragmentById(R.id.container) is DownloadFragment && "Kick-off drill" in d.texts() }
        return activity.supportFragmentManager.findFragmentById(R.id.container) as DownloadFragment
    }

    private val saved: List<File>
        get() = File(RuntimeEnvironment.getApplication().filesDir, "file_download").listFiles().orEmpty().filter { it.length() > 0 }

    @Test
    fun savedVideoIsListedInDownloadsAndDeletedThere() {
        val status = saveOffline(wifi = true)

        d.waitUntil { status.text.toString() == "Complete" }
        // The saved copy must match the stub server's clip1.mp4 byte for byte in length.
        assertEquals(File("stubs/server/media/clip1.mp4").length(), saved.single().length())

        val downloads = openDownloads()
        assertTrue("Total: 1.993 KB" in d.texts())
        check(downloads.recyclerView.getChildAt(0).findViewById<View>(R.id.delete_button)!!.performClick())
        d.waitUntil { "Kick-off drill" !in d.texts() }
        assertTrue("Total: 0 B" in d.texts())
    }

    @Test
    fun withoutWifiTheDownloadWaitsForAConnection() {
        saveOffline(wifi = false)

        val downloads = openDownloads()
        assertTrue("Waiting for a connection" in d.texts())
        // With Wi-Fi disconnected, the row says it is waiting and no file has been written yet.
        assertTrue(saved.isEmpty())
        // Wi-Fi comes back: the waiting download is resumed and saves the video
        device(wifi = true)
        // The shadow is switched to connected first, so the app reads a connected Wi-Fi when this
        // broadcast arrives.
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // Waits until exactly one file holds the whole clip.
        d.waitUntil { saved.singleOrNull()?.length() == File("stubs/server/media/clip1.mp4").length() }
        // the app's offline store lives as long as the test JVM: the waiting download goes too
        check(downloads.recyclerView.getChildAt(0).findViewById<View>(R.id.delete_button)!!.performClick())
        d.settle()
    }

    @Test
    fun tappingTheHeaderAgainOnceWifiIsBackSavesTheWaitingVideo() {
        val status = saveOffline(wifi = false)

        device(wifi = true)
        // No broadcast is sent here; the second tap on the header alone must start the waiting
        // download.
        check(status.performClick())
        d.waitUntil { saved.singleOrNull()?.length() == File("stubs/server/media/clip1.mp4").length() }
        val downloads = openDownloads()
        check(downloads.recyclerView.getChildAt(0).findViewById<View>(R.id.delete_button)!!.performClick())
        d.settle()
    }

    @Test
    fun aDeviceWithoutWifiHardwareWaitsForAConnectionToo() {
        // With no Wi-Fi entry at all, the download waits just as it does with Wi-Fi off.
        saveOffline(wifi = null)

        val downloads = openDownloads()
        assertTrue("Waiting for a connection" in d.texts())
        check(downloads.recyclerView.getChildAt(0).findViewById<View>(R.id.delete_button)!!.performClick())
        d.settle()
    }
}
