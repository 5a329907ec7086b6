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
import android.widget.TextView
import com.galvano.spoch.R
import com.galvano.spoch.testing.TestServer
import com.google.android.material.switchmaterial.SwitchMaterial
import org.junit.After
import org.junit.Assert.assertFalse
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

/** The menu's settings screen (Compose): account lines, terms in the browser, sign-out, notification settings. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppSettingsTest {

    /** A saved notification setting stays in the stub server: the next test gets a fresh seed. */
    @After
    fun reseed() = TestServer.stop()

    private fun openSettings(): AppDriver {
        val driver = AppDriver()
        driver.launch()
        driver.signIn("coach@example.test", "Coach-Pass-1")
        driver.waitUntil { "Blue Falcons" in driver.texts() }
        driver.click(R.id.tv_help)
        driver.waitUntil { "Version" in driver.texts() }
        return driver
    }

    /** Taps the Compose element that shows [text] (its nearest clickable node), as a finger would. */
    private fun tapText(driver: AppDriver, text: String) {
        fun roots(v: View): List<ViewRootForTest> = when {
            v is ViewRootForTest -> listOf(v)
            v is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
            else -> emptyList()
        }
        fun find(n: SemanticsNode): SemanticsNode? =
            if (n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) n
            else n.children.firstNotNullOfOrNull(::find)
        var node = roots(driver.current.window.decorView).firstNotNullOfOrNull { find(it.semanticsOwner.unmergedRootSemanticsNode) }
            ?: error("no '$text' on screen: ${driver.texts()}")
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent ?: error("'$text' is not clickable")
        node.config[SemanticsActions.OnClick].action!!.invoke()
        driver.settle()
    }

    @Test
    fun menuSettingsShowsTheAccountAndOpensTheTermsInTheBrowser() {
        val driver = openSettings()
        // the coach's id in stubs/server/seed.json
        assertTrue(driver.texts().toString(), "5f1a00000000000000000001" in driver.texts())

        tapText(driver, "Terms of use")
        val opened = driver.startedIntents.last()
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(driver.current.getString(R.string.terms_url), opened.dataString)
    }

    @Test
    fun signOutAsksFirstAndConfirmingReturnsToSignIn() {
        val driver = openSettings()
        tapText(driver, "Sign out")
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        driver.settle()
        assertTrue(driver.current is UserCentralActivity)

        tapText(driver, "Sign out")
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        driver.waitUntil { driver.current is LoginActivity }
    }

    /** The switch of the notification settings row labelled [label]. */
    private fun switchOf(driver: AppDriver, label: String): SwitchMaterial? {
        fun find(v: View): SwitchMaterial? {
            if (v is ViewGroup && (0 until v.childCount).any { (v.getChildAt(it) as? TextView)?.text == label }) return v.findViewById(R.id.switch_toggle)
            return (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        }
        return find(driver.current.window.decorView)
    }

    @Test
    fun aNotificationSettingSwitchedOffIsSaved() {
        val driver = AppDriver()
        driver.launch()
        driver.signIn("coach@example.test", "Coach-Pass-1")
        driver.pickTeam("Blue Falcons")
        driver.click(R.id.tv_help)
        driver.waitUntil { "Notifications" in driver.texts() }
        tapText(driver, "Notifications")
        val label = driver.current.getString(R.string.uploading_video_title)
        // on in stubs/server/seed.json
        driver.waitUntil { switchOf(driver, label)?.isChecked == true }
        switchOf(driver, label)!!.performClick()
        driver.settle()

        // the screen opened again shows what the server keeps
        driver.current.onBackPressed()
        driver.settle()
        driver.waitUntil { "Notifications" in driver.texts() }
        tapText(driver, "Notifications")
        driver.waitUntil { switchOf(driver, label) != null }
        driver.settle()
        assertFalse(switchOf(driver, label)!!.isChecked)
    }
}
