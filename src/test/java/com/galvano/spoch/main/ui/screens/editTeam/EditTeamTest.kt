package com.galvano.spoch.main.ui.screens.editTeam

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import com.galvano.spoch.R
import com.galvano.spoch.main.ui.screens.userCentralActivity.UserCentralActivity
import com.galvano.spoch.screens.fragment.home.HomeFragment
import com.galvano.spoch.testing.AppDriver
import com.galvano.spoch.testing.TestServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import java.awt.image.BufferedImage
import java.io.File
import java.time.LocalDate
import java.time.ZoneId
import javax.imageio.ImageIO

/** The team's editor (home's team link) saves a new name; an empty name cannot be saved; the menu creates a team. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class EditTeamTest {

    /** The saved name stays in the stub server: the next test gets a fresh seed. */
    @After
    fun reseed() = TestServer.stop()

    /** Signs in as the coach (Blue Falcons' administrator), opens the team's home and taps its edit link. */
    private fun openEditor(driver: AppDriver): EditTeamFragment {
        driver.launch()
        driver.signIn("coach@example.test", "Coach-Pass-1")
        driver.pickTeam("Blue Falcons")
        val activity = driver.current as UserCentralActivity
        driver.click(R.id.invite_now)
        driver.waitUntil { activity.supportFragmentManager.findFragmentByTag(EditTeamFragment::class.java.name)?.isResumed == true }
        val editor = activity.supportFragmentManager.findFragmentByTag(EditTeamFragment::class.java.name) as EditTeamFragment
        driver.waitUntil { editor.binding!!.shortNameInput.text.toString() == "Blue Falcons" }
        return editor
    }

    @Test
    fun theEditorSavesTheTeamsNewName() {
        val driver = AppDriver()
        val editor = openEditor(driver)
        val binding = editor.binding!!
        binding.shortNameInput.setText("Blue Falcons U18")
        driver.settle()
        // the header's save text (binding_6)
        assertTrue(binding.nameInputError.isClickable)
        binding.nameInputError.performClick()
        val activity = driver.current as UserCentralActivity
        driver.waitUntil { activity.teamManager.currentTeam!!.name == "Blue Falcons U18" }
        driver.waitUntil { editor.isRemoving || !editor.isAdded }
    }

    @Test
    fun anEmptyNameCannotBeSaved() {
        val driver = AppDriver()
        val binding = openEditor(driver).binding!!
        binding.shortNameInput.setText("")
        driver.settle()
        assertFalse(binding.nameInputError.isClickable)
    }

    /**
     * The menu's new team (its create-team row, MenuItemClickListener's default action), named and given a cover, is
     * created and opened; a name alone does not make it savable (EditTeamViewModel: only the encoded cover makes save
     * available). The cover comes from the system photo picker, a device screen not run here: the test answers the picker's request, as the picker would, with a
     * picked image's Uri (a PNG in the app's cache).
     */
    @Test
    fun theMenusNewTeamWithANameAndACoverIsCreatedAndOpened() {
        val driver = AppDriver()
        driver.launch()
        driver.signIn("coach@example.test", "Coach-Pass-1")
        driver.pickTeam("Blue Falcons")
        val activity = driver.current as UserCentralActivity
        driver.click(R.id.menu_item_rooms)
        driver.waitUntil { activity.supportFragmentManager.findFragmentByTag(EditTeamFragment::class.java.name)?.isResumed == true }
        val editor = activity.supportFragmentManager.findFragmentByTag(EditTeamFragment::class.java.name) as EditTeamFragment
        val binding = editor.binding!!
        assertTrue(binding.shortNameInput.text.isNullOrEmpty())
        binding.shortNameInput.setText("Red Kites")
        driver.settle()
        assertFalse(binding.nameInputError.isClickable)

        binding.avatar.performClick()
        driver.settle()
        val pick = driver.startedIntents.last()
        assertEquals(MediaStore.ACTION_PICK_IMAGES, pick.action)
        val cover = File(activity.cacheDir, "cover.png")
        ImageIO.write(BufferedImage(240, 160, BufferedImage.TYPE_INT_RGB), "png", cover)
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(cover)))
        driver.waitUntil { binding.nameInputError.isClickable }

        binding.nameInputError.performClick()
        driver.waitUntil { activity.teamManager.currentTeam?.name == "Red Kites" }
        driver.waitUntil { activity.supportFragmentManager.findFragmentById(R.id.container) is HomeFragment && "Latest threads" in driver.texts() }
    }

    /**
     * The editor gives the team a goal, its date from the date dialog, and a new cover from the system photo picker
     * (a device screen not run here: the test answers its request with a picked PNG); saved, the server keeps them.
     */
    @Test
    fun theEditorSavesAGoalDateAndANewCover() {
        val driver = AppDriver()
        val editor = openEditor(driver)
        val binding = editor.binding!!
        val activity = driver.current as UserCentralActivity
        val before = activity.teamManager.currentTeam!!.picture!!.url
        binding.nameInput.setText("State final")
        driver.settle()
        binding.descriptionInput.performClick()
        driver.settle()
        val day = LocalDate.now().plusMonths(2)
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.datePicker.updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        driver.settle()
        assertTrue(binding.descriptionInput.text.isNotEmpty())

        binding.avatar.performClick()
        driver.settle()
        val pick = driver.startedIntents.last()
        assertEquals(MediaStore.ACTION_PICK_IMAGES, pick.action)
        val cover = File(activity.cacheDir, "cover.png")
        ImageIO.write(BufferedImage(240, 160, BufferedImage.TYPE_INT_RGB), "png", cover)
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(cover)))
        driver.waitUntil { editor.viewModel.uiState.value.teamCoverData != null && binding.nameInputError.isClickable }
        binding.nameInputError.performClick()
        driver.waitUntil { editor.isRemoving || !editor.isAdded }

        // the server's team, as the app reads it again
        val team = activity.teamManager.currentTeam!!
        assertEquals("State final", team.goalTitle)
        assertEquals(day, team.goalDate!!.toInstant().atZone(ZoneId.systemDefault()).toLocalDate())
        assertNotEquals(before, team.picture!!.url)
    }
}
