package com.galvano.sso.screens.activity.resetform

import android.content.Intent
import android.net.Uri
import android.widget.EditText
import com.galvano.sso.R
import com.galvano.spoch.main.core.LogOutEvent
import com.galvano.spoch.main.ui.screens.userCentralActivity.UserCentralActivity
import com.galvano.spoch.testing.AppDriver
import com.galvano.spoch.testing.TestServer
import com.galvano.sso.screens.activity.login.LoginActivity
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

/**
 * The mailed reset link opens the reset form; a new password set there is sent to the sign-on server.
 * The app itself has no "forgot password" screen (the sign-on server's page owns it): the test asks the
 * stub server for the mail, as that page would, and opens the link as Android would.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ResetPassActivityTest {
    private val driver = AppDriver()

    /** The stub server goes back to its seed (the passwords and reset codes changed here). */
    @After
    fun reseed() = TestServer.stop()

    /** Signed in with a team chosen, the coach asks for a reset mail; returns the mailed link. */
    private fun mailedResetLink(): Uri {
        driver.launch()
        driver.signIn("coach@example.test", "Coach-Pass-1")
        driver.pickTeam("Blue Falcons")
        val connection = URL(TestServer.server.baseUrl() + "/api/users/password/recover").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write("{\"email\":\"coach@example.test\"}".toByteArray()) }
        check(connection.responseCode / 100 == 2)
        return Uri.parse(TestServer.server.lastMailTo("coach@example.test"))
    }

    /** Opens the link as Android would (the activity whose intent filter takes it); the reset form shows. */
    private fun open(mailed: Uri): ResetPassActivity {
        val app = RuntimeEnvironment.getApplication()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.example" + mailed.encodedPath + "?" + mailed.encodedQuery))
            .addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.packageName)
        driver.start(link.setClassName(app, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name))
        driver.settle()
        driver.waitUntil { driver.current is ResetPassActivity }
        return driver.current as ResetPassActivity
    }

    private fun submit(screen: ResetPassActivity, password: String, again: String) {
        screen.findViewById<EditText>(R.id.edt_new_resetpass)!!.setText(password)
        screen.findViewById<EditText>(R.id.edt_confirm_new_resetpass)!!.setText(again)
        driver.click(R.id.tv_submit_resetpass)
    }

    private fun dialogTexts() = driver.texts(ShadowDialog.getLatestDialog().window!!.decorView)

    @Test
    fun newPasswordFromTheResetLinkWorksForTheNextSignIn() {
        val screen = open(mailedResetLink())
        submit(screen, "Coach-Pass-3", "Coach-Pass-3")

        // Accepted, the form closes and the team's home shows again.
        driver.waitUntil { driver.current is UserCentralActivity }
        assertTrue(screen.isFinishing || screen.isDestroyed)
        EventBus.getDefault().post(LogOutEvent())
        driver.settle()
        assertTrue(driver.current is LoginActivity)
        driver.signIn("coach@example.test", "Coach-Pass-3")
        assertTrue(driver.current is UserCentralActivity)
    }

    @Test
    fun passwordsThatDoNotMatchAreRefused() {
        val screen = open(mailedResetLink())
        submit(screen, "Coach-Pass-3", "Coach-Pass-4")

        assertFalse(screen.isFinishing)
        assertTrue(dialogTexts().contains(screen.getString(R.string.register_complete_fill_password_match_err)))
        // a confirmation that differs only in case does not match either
        ShadowDialog.getLatestDialog().dismiss()
        submit(screen, "Coach-Pass-3", "coach-pass-3")
        assertFalse(screen.isFinishing)
        assertTrue(dialogTexts().contains(screen.getString(R.string.register_complete_fill_password_match_err)))
    }

    @Test
    fun aResetLinkAlreadyUsedShowsTheResetError() {
        val link = mailedResetLink()
        submit(open(link), "Coach-Pass-3", "Coach-Pass-3")
        driver.waitUntil { driver.current is UserCentralActivity }

        val again = open(link)
        submit(again, "Coach-Pass-5", "Coach-Pass-5")

        assertFalse(again.isFinishing)
        assertTrue(dialogTexts().contains(again.getString(R.string.reset_pass_error)))
    }
}
