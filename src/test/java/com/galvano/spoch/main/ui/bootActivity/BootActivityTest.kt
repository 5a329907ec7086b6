/*
 * Covers the boot screen's two exits: with no stored session the launch lands on LoginActivity,
 * and with the stub server stopped a retry dialog keeps BootActivity open until the server is
 * back.
 */
package com.galvano.spoch.main.ui.bootActivity

import android.content.DialogInterface
import com.galvano.sso.screens.activity.login.LoginActivity
import com.galvano.spoch.testing.AppDriver
import com.galvano.spoch.testing.TestServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BootActivityTest {

    @Test
    fun launchWithoutStoredSessionOpensSignIn() {
        val driver = AppDriver()
        driver.launch()
        assertEquals(LoginActivity::class.java, driver.current.javaClass)
    }

    @Test
    fun serverDownShowsRetryDialogAndRetryGoesOnOnceItIsBack() {
        TestServer.server
        TestServer.stop()
        val driver = AppDriver()
        driver.launch(withServer = false)
        // When no dialog was shown, the failure names the screen that was reached.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog?
            ?: error("no dialog; screen ${driver.current.javaClass.simpleName}")
        assertTrue(dialog.isShowing)
        assertEquals(BootActivity::class.java, driver.current.javaClass)

        // The server is read again before the retry tap, so the retry finds it back and the launch
        // can go on to sign-in.
        TestServer.server
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        driver.waitUntil { driver.current is LoginActivity }
    }
}
