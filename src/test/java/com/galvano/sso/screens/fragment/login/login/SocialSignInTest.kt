package com.galvano.sso.screens.fragment.login.login

import android.app.Activity
import android.view.View
import com.galvano.sso.GalvanoSignOn
import com.galvano.sso.R
import com.galvano.sso.screens.activity.login.LoginActivity
import com.galvano.spoch.testing.AppDriver
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.linecorp.linesdk.auth.internal.LineAuthenticationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/**
 * The provider buttons of the sign-on screen: each starts its provider's sign-in, and when the provider
 * refuses or the user backs out, the sign-on screen stays, with no session and no error.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SocialSignInTest {
    private val driver = AppDriver()

    /** Opens the sign-on screen from the app's start and taps the button [id]. */
    private fun tap(id: Int): LoginActivity {
        val login = driver.launch() as LoginActivity
        login.findViewById<View>(id)!!.performClick()
        driver.settle()
        return login
    }

    /** Hands the result of the provider screen that finished back to the screen that started it, as Android does. */
    private fun returnResult(provider: Activity, caller: Activity) {
        assertTrue(provider.isFinishing)
        shadowOf(caller).receiveResult(provider.intent, shadowOf(provider).resultCode, shadowOf(provider).resultIntent)
        driver.settle()
    }

    private fun assertStillSignedOut(login: LoginActivity) {
        assertFalse(login.isFinishing)
        assertFalse(GalvanoSignOn.getInstance()!!.isLoggedIn)
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing && driver.texts(it.window!!.decorView).isNotEmpty() })
    }

    @Test
    fun googleRefusedOnADeviceWithoutPlayServicesLeavesSignInAsItWas() {
        val login = tap(R.id.btn_social_email)
        val google = driver.current
        assertEquals(SignInHubActivity::class.java, google.javaClass)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(google).resultCode)
        returnResult(google, login)
        assertStillSignedOut(login)
    }

    @Test
    fun lineCancelledLeavesSignInAsItWas() {
        val login = tap(R.id.btn_social_phone)
        val line = driver.current
        assertEquals(LineAuthenticationActivity::class.java, line.javaClass)
        returnResult(line, login)
        assertStillSignedOut(login)
    }
}
