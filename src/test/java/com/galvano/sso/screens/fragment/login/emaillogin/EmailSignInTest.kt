/*
 * Covers e-mail sign-in. A correct password leads to team selection listing both teams, and a
 * second launch goes straight to UserCentralActivity on the stored session, with no LoginActivity
 * started. A wrong password makes signIn throw with the sign-on page's error text. Pausing and
 * resuming AppAuth's activity then returns to the provider list with no session.
 */
package com.galvano.sso.screens.fragment.login.emaillogin

import com.galvano.sso.GalvanoSignOn
import com.galvano.sso.R
import com.galvano.sso.screens.activity.login.LoginActivity
import com.galvano.sso.screens.fragment.login.login.LoginFragment
import com.galvano.spoch.main.ui.screens.userCentralActivity.UserCentralActivity
import com.galvano.spoch.testing.AppDriver
import net.openid.appauth.AuthorizationManagementActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class EmailSignInTest {

    @Test
    fun signInWithEmailAndPasswordReachesTeamSelectionAndARestartSkipsSignIn() {
        // Each test builds its own driver and there is no @After here, so nothing is reset between
        // tests.
        val driver = AppDriver()
        driver.launch()
        driver.signIn("coach@example.test", "Coach-Pass-1")
        assertEquals(UserCentralActivity::class.java, driver.current.javaClass)
        driver.waitUntil { "Blue Falcons" in driver.texts() }
        assertTrue("Green Herons" in driver.texts())

        // The app starts again with the stored session: no sign-in screen on the way.
        val restart = AppDriver()
        restart.launch()
        assertEquals(UserCentralActivity::class.java, restart.current.javaClass)
        assertTrue(restart.startedIntents.none { it.component?.className == LoginActivity::class.java.name })
    }

    @Test
    fun wrongPasswordStaysOnTheSignOnPageAndBackingOutReturnsToTheProviders() {
        val driver = AppDriver()
        driver.launch()
        // signIn is expected to throw; if it returns, refused is null and the !! below fails the
        // test.
        val refused = try {
            driver.signIn("coach@example.test", "not-the-password"); null
        } catch (e: IllegalStateException) {
            e.message
        }
        assertTrue(refused, refused!!.contains("The e-mail address or password is incorrect."))

        // The user leaves the browser: AppAuth reports a cancel, the e-mail screen gives way to the provider list.
        driver.controllers.last { it.get() is AuthorizationManagementActivity }.pause().resume()
        driver.settle()
        val login = driver.current as LoginActivity
        assertTrue(login.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is LoginFragment)
        assertFalse(GalvanoSignOn.getInstance()!!.isLoggedIn)
    }
}
