package com.galvano.sso.screens.fragment.login.login

import android.app.Activity
import android.content.Intent
import com.galvano.sso.GalvanoSignOn
import com.galvano.sso.R
import com.galvano.sso.screens.activity.login.LoginActivity
import com.galvano.spoch.testing.AppDriver
import com.galvano.spoch.testing.TestServer
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.linecorp.linesdk.auth.internal.LineAuthenticationActivity
import net.openid.appauth.AuthorizationManagementActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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

    /** Opens the sign-on screen from the app's start and taps the button [id]; the provider's screen answers. */
    private fun tap(id: Int): LoginActivity {
        val login = driver.launch() as LoginActivity
        driver.click(id)
        return login
    }

    private fun assertStartedThenBackOnSignIn(login: LoginActivity, provider: Class<out Activity>) {
        assertTrue(driver.startedIntents.any { it.component?.className == provider.name })
        assertSame(login, driver.current)
        assertFalse(login.isFinishing)
        assertFalse(GalvanoSignOn.getInstance()!!.isLoggedIn)
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing && driver.texts(it.window!!.decorView).isNotEmpty() })
    }

    @Test
    fun googleRefusedOnADeviceWithoutPlayServicesLeavesSignInAsItWas() {
        val login = tap(R.id.btn_social_email)
        assertStartedThenBackOnSignIn(login, SignInHubActivity::class.java)
    }

    @Test
    fun lineCancelledLeavesSignInAsItWas() {
        val login = tap(R.id.btn_social_phone)
        assertStartedThenBackOnSignIn(login, LineAuthenticationActivity::class.java)
    }

    @Test
    fun appleOpensTheBrowserWithIdpAppleAndBackingOutLeavesSignInAsItWas() {
        // AppAuth picks the device's browser when the sign-in screen opens: the app is created (after the
        // stub server publishes its URLs) with a browser installed.
        TestServer.server
        driver.installBrowser()
        val login = driver.launch() as LoginActivity
        driver.click(R.id.btn_social_apple)
        val page = driver.startedIntents.single { it.action == Intent.ACTION_VIEW }.data!!
        assertEquals(TestServer.server.baseUrl() + "/connect/authorize", page.buildUpon().clearQuery().build().toString())
        assertEquals("idp:Apple", page.getQueryParameter("acr_values"))

        // The user leaves the browser: AppAuth reports a cancel.
        driver.controllers.last { it.get() is AuthorizationManagementActivity }.pause().resume()
        driver.settle()
        assertStartedThenBackOnSignIn(login, AuthorizationManagementActivity::class.java)
    }

    @Test
    fun microsoftCancelledLeavesSignInAsItWas() {
        val login = driver.launch() as LoginActivity
        val earlier = ShadowDialog.getShownDialogs().size
        driver.click(R.id.footer_social_login)
        // The progress shown on the tap goes when Microsoft's cancel comes back, and no error shows instead.
        assertTrue(ShadowDialog.getShownDialogs().size > earlier)
        driver.waitUntil { ShadowDialog.getShownDialogs().drop(earlier).none { it.isShowing } }
        assertSame(login, driver.current)
        assertFalse(login.isFinishing)
        assertFalse(GalvanoSignOn.getInstance()!!.isLoggedIn)
    }
}
