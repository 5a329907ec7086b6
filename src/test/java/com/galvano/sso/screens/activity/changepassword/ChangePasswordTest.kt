/*
 * Walks the user's path to the change-password form, submits an old and a new password, and checks
 * what follows. After a correct old password the form closes, a LogOutEvent signs the user out,
 * and only the new password is used to sign in again. After a wrong one the form stays open behind
 * a dialog with the try-again text. The helpers must run in order: openChangePassword walks the
 * dialogs that tapInDialog taps, and submit fills that form's three fields.
 */
package com.galvano.sso.screens.activity.changepassword

import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.galvano.sso.R
import com.galvano.spoch.R as SpochR
import com.galvano.spoch.testing.AppDriver
import com.galvano.spoch.testing.TestServer
import com.galvano.spoch.main.ui.screens.userCentralActivity.UserCentralActivity
import com.galvano.sso.screens.activity.login.LoginActivity
import com.galvano.spoch.main.core.LogOutEvent
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChangePasswordTest {
    private val driver = AppDriver()

    /** The stub server goes back to its seed (the passwords changed here). */
    @After
    fun reseed() = TestServer.stop()

    /** Taps the view with this id in the dialog shown last (the profile, then its editor). */
    private fun tapInDialog(id: Int) {
        // Dialog views live in the dialog's own window, so the search runs in its decor view;
        // last() picks the dialog opened most recently.
        val dialog = (driver.current as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        // findViewById!! throws if the id is missing, and check fails if the view has no click
        // listener.
        check(dialog.dialog!!.window!!.decorView.findViewById<View>(id)!!.performClick())
        driver.settle()
    }

    /** Signs in and takes the user's way: menu header (own profile) -> "Edit profile" -> "Change password". */
    private fun openChangePassword(): ChangePasswordActivity {
        driver.launch()
        driver.signIn("coach@example.test", "Coach-Pass-1")
        driver.pickTeam("Blue Falcons")
        // The header opens the profile dialog, its action button opens the editor dialog, and the
        // editor's button starts ChangePasswordActivity.
        driver.click(SpochR.id.nav_header_view)
        tapInDialog(SpochR.id.action_button)
        tapInDialog(SpochR.id.change_pass_button)
        // The cast throws if the last tap did not bring ChangePasswordActivity to the front.
        return driver.current as ChangePasswordActivity
    }

    private fun submit(screen: ChangePasswordActivity, old: String, new: String) {
        screen.findViewById<EditText>(R.id.edt_changepass_oldpass)!!.setText(old)
        screen.findViewById<EditText>(R.id.edt_changepass_newpass)!!.setText(new)
        // Confirm matches new, so only the server's check of the old password decides the outcome.
        screen.findViewById<EditText>(R.id.edt_changepass_confrimpass)!!.setText(new)
        driver.click(R.id.tv_changepass_new)
    }

    @Test
    fun newPasswordWorksForTheNextSignIn() {
        val screen = openChangePassword()
        submit(screen, "Coach-Pass-1", "Coach-Pass-2")
        // Either flag counts, since the activity may already be destroyed by the time the driver
        // settles.
        assertTrue(screen.isFinishing || screen.isDestroyed)

        // Signed out (as the app does when the account ends), the next sign-in takes the new password.
        EventBus.getDefault().post(LogOutEvent())
        // Settling lets the event bus deliver the sign-out before the screen is checked.
        driver.settle()
        assertTrue(driver.current is LoginActivity)
        driver.signIn("coach@example.test", "Coach-Pass-2")
        assertTrue(driver.current is UserCentralActivity)
    }

    @Test
    fun wrongOldPasswordIsRefusedByTheServer() {
        val screen = openChangePassword()
        submit(screen, "Wrong-Pass-9", "Coach-Pass-2")
        assertFalse(screen.isFinishing)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The dialog's texts are the failure message, so a miss shows what was on screen.
        assertTrue(driver.texts(dialog.window!!.decorView).toString(), driver.texts(dialog.window!!.decorView).contains(screen.getString(R.string.try_again)))
    }
}
