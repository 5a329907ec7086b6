package com.galvano.sso.screens.fragment.login.emaillogin

import com.galvano.spoch.main.ui.screens.userCentralActivity.UserCentralActivity
import com.galvano.spoch.testing.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class EmailSignInTest {

    @Test
    fun signInWithEmailAndPasswordReachesTeamSelection() {
        val driver = AppDriver()
        driver.launch()
        driver.signIn("coach@example.test", "Coach-Pass-1")
        assertEquals(UserCentralActivity::class.java, driver.current.javaClass)
        driver.waitUntil { "Blue Falcons" in driver.texts() }
        assertTrue("Green Herons" in driver.texts())
    }
}
