/*
 * Drives the app on Robolectric through a new AppDriver per test: it signs in as the coach, waits
 * for the team list, opens the settings screen from the menu item and then checks it. One test
 * checks that the account id is listed and that the terms link starts a VIEW intent for terms_url.
 * The other checks that sign-out asks first: the dialog's negative button keeps the user in
 * UserCentralActivity, and its positive button leads to LoginActivity.
 */
package com.galvano.spoch.screens.fragment.appsettings

import android.content.DialogInterface
import android.content.Intent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.view.View
import android.view.ViewGroup
import com.galvano.spoch.R
import com.galvano.spoch.main.ui.screens.userCentralActivity.UserCentralActivity
import com.galvano.spoch.testing.AppDriver
import com.galvano.sso.screens.activity.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/** The menu's settings screen (Compose): account lines, terms in the browser, sign-out. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppSettingsTest {

    /**
     * Waiting for "Blue Falcons" and then for "Version" ensures sign-in has finished and the
     * settings screen is drawn before any test clicks on it.
     */
    private fun openSettings(): AppDriver {
        val driver = AppDriver()
        driver.launch()
        driver.signIn("coach@example.test", "Coach-Pass-1")
        driver.waitUntil { "Blue Falcons" in driver.texts() }
        driver.click(R.id.tv_help)
        driver.waitUntil { "Version" in driver.texts() }
        return driver
    }

    @Test
    fun menuSettingsShowsTheAccountAndOpensTheTermsInTheBrowser() {
        val driver = openSettings()
        // the coach's id in stubs/server/seed.json
        assertTrue(driver.texts().toString(), "5f1a00000000000000000001" in driver.texts())

        driver.clickText("Terms of use")
        // The link is not followed in the app. The test reads the last intent the driver recorded
        // as started and compares its action and data with terms_url.
        val opened = driver.startedIntents.last()
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(driver.current.getString(R.string.terms_url), opened.dataString)
    }

    @Test
    fun signOutAsksFirstAndConfirmingReturnsToSignIn() {
        val driver = openSettings()
        driver.clickText("Sign out")
        // The confirmation is taken from Robolectric's record of the latest dialog; the cast fails
        // if the last dialog shown is not an AppCompat AlertDialog.
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(dialog.isShowing)
        // Declining must not sign out, so after settling the current activity is still
        // UserCentralActivity.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        driver.settle()
        assertTrue(driver.current is UserCentralActivity)

        // The dialog is opened again and confirmed this time; waitUntil polls for LoginActivity
        // instead of asserting just once.
        driver.clickText("Sign out")
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        driver.waitUntil { driver.current is LoginActivity }
    }
}
