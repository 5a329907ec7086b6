package com.galvano.sso.screens.activity.managelinkedaccount

import android.content.Intent
import android.widget.TextView
import com.galvano.sso.R
import com.galvano.sso.screens.fragment.login.signinapple.SignInWebViewDialogFragment
import com.galvano.spoch.testing.AppDriver
import com.galvano.spoch.testing.TestServer
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LinkedAccountsTest {
    private val driver = AppDriver()

    /** The stub server goes back to its seed (the links made here). */
    @After
    fun reseed() = TestServer.stop()

    @Test
    fun linkAppleThenUnlinkIt() {
        driver.launch()
        driver.signIn("player@example.test", "Player-Pass-1")
        // Opened as the profile editor opens it.
        driver.start(Intent(driver.current, ManageLinkedAccountActivity::class.java))
        driver.settle()
        val screen = driver.current as ManageLinkedAccountActivity
        val apple = screen.findViewById<TextView>(R.id.tv_linked_account_provider)!!
        driver.waitUntil { apple.text == screen.getString(R.string.add) }

        // Apple's page (the test stands in for it) returns to the app's redirect with its code and id token.
        driver.click(R.id.first_row)
        val page = screen.supportFragmentManager.fragments.filterIsInstance<SignInWebViewDialogFragment>().single()
        page.webView.webViewClient.shouldOverrideUrlLoading(page.webView, "exampleapp://openid/#!/?code=apple-code-7&id_token=apple-id-7")
        driver.waitUntil { apple.text == screen.getString(R.string.remove) }
        assertNull(screen.supportFragmentManager.fragments.filterIsInstance<SignInWebViewDialogFragment>().firstOrNull { it.isAdded })

        driver.click(R.id.first_row)
        driver.waitUntil { apple.text == screen.getString(R.string.add) }
    }
}
