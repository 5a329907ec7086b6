package com.galvano.sso.screens.activity.managelinkedaccount

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.galvano.sso.R
import com.galvano.spoch.R as SpochR
import com.galvano.sso.screens.fragment.login.signinapple.SignInWebViewDialogFragment
import com.galvano.spoch.testing.AppDriver
import com.galvano.spoch.testing.TestServer
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LinkedAccountsTest {
    private val driver = AppDriver()

    /** The stub server goes back to its seed (the links made here). */
    @After
    fun reseed() = TestServer.stop()

    /** Taps the view with this id in the dialog shown last (the profile, then its editor). */
    private fun tapInDialog(id: Int) {
        val dialog = (driver.current as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        check(dialog.dialog!!.window!!.decorView.findViewById<View>(id)!!.performClick())
        driver.settle()
    }

    @Test
    fun linkAppleThenUnlinkIt() {
        driver.launch()
        driver.signIn("coach@example.test", "Coach-Pass-1")
        driver.pickTeam("Blue Falcons")
        // The user's way: menu header (own profile) -> "Edit profile" -> "Linked accounts".
        driver.click(SpochR.id.nav_header_view)
        tapInDialog(SpochR.id.action_button)
        tapInDialog(SpochR.id.title_text_0607)
        var screen = driver.current as ManageLinkedAccountActivity
        driver.waitUntil { screen.findViewById<TextView>(R.id.tv_linked_account_provider)!!.text == screen.getString(R.string.add) }

        // The device turns while Apple's page shows (the screen and the page are made anew); then Apple's
        // page (the test stands in for it) returns to the app's redirect with its code and id token.
        driver.click(R.id.first_row)
        RuntimeEnvironment.setQualifiers("+land")
        driver.controllers.last().configurationChange(RuntimeEnvironment.getApplication().resources.configuration)
        screen = driver.current as ManageLinkedAccountActivity
        val apple = screen.findViewById<TextView>(R.id.tv_linked_account_provider)!!
        val page = screen.supportFragmentManager.fragments.filterIsInstance<SignInWebViewDialogFragment>().single()
        page.webView.webViewClient.shouldOverrideUrlLoading(page.webView, "exampleapp://openid/#!/?code=apple-code-7&id_token=apple-id-7")
        driver.waitUntil { apple.text == screen.getString(R.string.remove) }
        assertNull(screen.supportFragmentManager.fragments.filterIsInstance<SignInWebViewDialogFragment>().firstOrNull { it.isAdded })

        driver.click(R.id.first_row)
        driver.waitUntil { apple.text == screen.getString(R.string.add) }
    }
}
