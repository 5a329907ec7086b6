package com.galvano.spoch.screens.dialog.profileedit

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.galvano.spoch.R
import com.galvano.spoch.main.utils.legacy.LegacyUserSession
import com.galvano.spoch.networks.ServiceGenerator
import com.galvano.spoch.screens.dialog.profile.ProfileDialog
import com.galvano.spoch.testing.AppDriver
import com.galvano.spoch.testing.TestServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** The menu's header opens the user's profile; its editor saves a new name and opens the photo picker for the picture. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ProfileEditTest {
    private val driver = AppDriver()

    /** The saved name stays in the stub server: the next test gets a fresh seed. */
    @After
    fun reseed() = TestServer.stop()

    private fun shownDialog(): DialogFragment =
        (driver.current as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()

    @Test
    fun theProfileShowsTheUserAndItsEditorSavesANewName() {
        driver.launch()
        driver.signIn("coach@example.test", "Coach-Pass-1")
        driver.pickTeam("Blue Falcons")
        driver.click(R.id.nav_header_view)
        val profile = shownDialog() as ProfileDialog
        driver.waitUntil { "Aya Coach" in driver.texts(profile.dialog!!.window!!.decorView) }

        check(profile.dialog!!.window!!.decorView.findViewById<View>(R.id.action_button)!!.performClick())
        driver.settle()
        val editor = shownDialog() as ProfileEditDialog
        val window = editor.dialog!!.window!!.decorView
        assertEquals("Aya Coach", window.findViewById<EditText>(R.id.edit_name)!!.text.toString())
        window.findViewById<EditText>(R.id.edit_name)!!.setText("Aya Coach-Lee")
        check(window.findViewById<View>(R.id.extra_text)!!.performClick())
        driver.waitUntil { !editor.isAdded }
        assertEquals("Aya Coach-Lee", LegacyUserSession.userSession.userFlow.value!!.name)
        // the header's profile shows the user the server answered
        driver.click(R.id.nav_header_view)
        val again = shownDialog() as ProfileDialog
        driver.waitUntil { "Aya Coach-Lee" in driver.texts(again.dialog!!.window!!.decorView) }
    }

    /** Menu header -> profile -> edit: the editor, as the coach. */
    private fun openEditor(): ProfileEditDialog {
        driver.launch()
        driver.signIn("coach@example.test", "Coach-Pass-1")
        driver.pickTeam("Blue Falcons")
        driver.click(R.id.nav_header_view)
        val profile = shownDialog() as ProfileDialog
        driver.waitUntil { "Aya Coach" in driver.texts(profile.dialog!!.window!!.decorView) }
        check(profile.dialog!!.window!!.decorView.findViewById<View>(R.id.action_button)!!.performClick())
        driver.settle()
        return shownDialog() as ProfileEditDialog
    }

    /**
     * Taps the editor's picture: the system photo picker opens (a device screen not run here); the test answers its
     * request as the picker would, with [file] (in the app's cache) picked.
     */
    private fun pick(editor: ProfileEditDialog, file: File) {
        check(editor.dialog!!.window!!.decorView.findViewById<View>(R.id.image_cover_0293)!!.performClick())
        driver.settle()
        val pick = driver.startedIntents.last()
        assertEquals(MediaStore.ACTION_PICK_IMAGES, pick.action)
        shadowOf(driver.current).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    /** A picked picture, saved: the server keeps it as the user's picture. */
    @Test
    fun theEditorSavesAPickedPicture() {
        val editor = openEditor()
        val before = LegacyUserSession.userSession.userFlow.value!!.picture!!.url
        val picture = File(driver.current.cacheDir, "me.png")
        ImageIO.write(BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB), "png", picture)
        pick(editor, picture)
        driver.waitUntil { editor.presenter.pictureLoaded.get() }
        check(editor.dialog!!.window!!.decorView.findViewById<View>(R.id.extra_text)!!.performClick())
        driver.waitUntil { !editor.isAdded }
        val after = LegacyUserSession.userSession.userFlow.value!!.picture!!.url
        assertNotEquals(before, after)
        // the server keeps it
        assertEquals(after, ServiceGenerator.getApiResource().fetchUser("v1/users/self").toBlocking().first().picture!!.url)
    }
}
