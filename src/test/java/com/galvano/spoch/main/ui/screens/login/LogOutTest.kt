/*
 * Checks sign-out from start to finish. A signed-in user is on UserCentralActivity, and a
 * LogOutEvent posted on the default EventBus brings back the SSO login screen and clears
 * GalvanoSignOn's logged-in flag. A fresh launch afterwards also opens on login.
 */
package com.galvano.spoch.main.ui.screens.login

import com.galvano.spoch.main.core.LogOutEvent
import com.galvano.spoch.main.ui.screens.userCentralActivity.UserCentralActivity
import com.galvano.spoch.testing.AppDriver
import com.galvano.sso.GalvanoSignOn
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import com.galvano.sso.screens.activity.login.LoginActivity as SsoLoginActivity

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LogOutTest {

    @Test
    fun logOutClearsTheSessionAndTheNextStartAsksToSignIn() {
        val driver = AppDriver()
        driver.launch()
        driver.signIn("player@example.test", "Player-Pass-1")
        assertEquals(UserCentralActivity::class.java, driver.current.javaClass)

        // The event goes through the process-wide default bus, so the app's subscriber gets it as
        // it would in normal use.
        EventBus.getDefault().post(LogOutEvent())
        driver.settle()
        assertEquals(SsoLoginActivity::class.java, driver.current.javaClass)
        // The !! fails the test with an exception if the sign-on singleton was never created.
        assertFalse(GalvanoSignOn.getInstance()!!.isLoggedIn)

        // A second driver launches with no sign-in step. Reaching login again shows that the
        // session was not kept for the next start.
        val restart = AppDriver()
        restart.launch()
        assertEquals(SsoLoginActivity::class.java, restart.current.javaClass)
    }
}
