package com.galvano.spoch.screens.fragment.notificationssettings

import android.app.NotificationManager
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.galvano.spoch.R
import com.galvano.spoch.testing.AppDriver
import com.galvano.spoch.testing.TestServer
import com.google.android.material.switchmaterial.SwitchMaterial
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** The menu's settings -> Notifications: a switch turned off is kept by the server; the header's back returns. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NotificationsSettingsTest {

    /** A saved notification setting stays in the stub server: the next test gets a fresh seed. */
    @After
    fun reseed() = TestServer.stop()

    /** The switch of the notification settings row labelled [label]. */
    private fun switchOf(driver: AppDriver, label: String): SwitchMaterial? {
        fun find(v: View): SwitchMaterial? {
            if (v is ViewGroup && (0 until v.childCount).any { (v.getChildAt(it) as? TextView)?.text == label }) return v.findViewById(R.id.switch_toggle)
            return (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        }
        return find(driver.current.window.decorView)
    }

    @Test
    fun aNotificationSettingSwitchedOffIsSaved() {
        val driver = AppDriver()
        driver.launch()
        driver.signIn("coach@example.test", "Coach-Pass-1")
        driver.pickTeam("Blue Falcons")
        driver.click(R.id.tv_help)
        driver.waitUntil { "Notifications" in driver.texts() }
        driver.clickText("Notifications")
        val label = driver.current.getString(R.string.uploading_video_title)
        // on in stubs/server/seed.json
        driver.waitUntil { switchOf(driver, label)?.isChecked == true }
        switchOf(driver, label)!!.performClick()
        // the list hands a switch change on after 300 ms (RecyclerMenuItemAdapter.debouncedClicks), on a worker thread
        Thread.sleep(1_000)
        driver.settle()

        // the header's back returns to the settings; the screen opened again shows what the server keeps
        driver.click(R.id.notifications_settings_container)
        driver.waitUntil { "Notifications" in driver.texts() }
        driver.clickText("Notifications")
        driver.waitUntil { switchOf(driver, label) != null }
        driver.settle()
        assertFalse(switchOf(driver, label)!!.isChecked)
    }

    /** With the app's notifications turned off on the device, the screen's button opens the app's notification settings. */
    @Test
    fun theDisabledScreensButtonOpensTheDevicesNotificationSettings() {
        val driver = AppDriver()
        driver.launch()
        driver.signIn("coach@example.test", "Coach-Pass-1")
        driver.pickTeam("Blue Falcons")
        shadowOf(driver.current.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        driver.click(R.id.tv_help)
        driver.waitUntil { "Notifications" in driver.texts() }
        driver.clickText("Notifications")
        val button = driver.current.getString(R.string.setting_notifications_permission_request_title)
        driver.waitUntil { button in driver.texts() }
        driver.clickText(button)
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, driver.startedIntents.last().action)
        assertEquals(driver.current.packageName, driver.startedIntents.last().getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }
}
