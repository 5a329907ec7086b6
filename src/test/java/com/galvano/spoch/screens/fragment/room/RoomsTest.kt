/*
 * Exercises a room's screens through Robolectric. Most tests reach the room listing "Kick-off
 * drill" with Screens.openRoom, tap through dialogs as a user would, and then check the result in
 * one of two places: on screen through shown(), or on the stub server through ServiceGenerator's
 * API calls. editDetails is the shared route into the UpdateRoomFragment dialog, and the field and
 * Screens both act on one AppDriver. Server checks poll with waitUntil instead of asserting once.
 * The @After method stops TestServer so that saved changes never reach the next test.
 */
package com.galvano.spoch.screens.fragment.room

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.galvano.spoch.R
import com.galvano.spoch.screens.fragment.updateroom.UpdateRoomFragment
import com.galvano.spoch.networks.ServiceGenerator
import com.galvano.spoch.screens.dialog.roomimage.RoomImageDialog
import com.galvano.spoch.screens.dialog.roommember.RoomMemberDialog
import com.galvano.spoch.testing.AppDriver
import com.galvano.spoch.testing.TestServer
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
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
import javax.imageio.ImageIO

/** Rooms: from the home screen's rooms tab into a room, and its edit-details dialog; a room created from the menu; its privacy (members). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RoomsTest {
    /**
     * JUnit 4 builds a new instance of the class for each test, so each test gets its own driver.
     */
    private val d = AppDriver()

    /**
     * Screens wraps this same driver, so its navigation and the test's own taps act on the same
     * current activity.
     */
    private val screens = Screens(d)

    private fun openRoom() = screens.openRoom()

    private fun shown() = screens.shown()

    /**
     * Takes an explicit root, so a tap can be confined to one dialog's window instead of the
     * activity's whole decor view.
     */
    private fun clickText(text: String, root: View) = screens.clickText(text, root)

    /**
     * Opens the room's options and taps "Edit details" in the dialog that appears, then returns
     * the UpdateRoomFragment that is now attached. single() fails the test if there is none or
     * more than one.
     */
    private fun editDetails(): UpdateRoomFragment {
        shadowOf(d.current).clickMenuItem(R.id.action_room_options)
        // Runs pending work so the options dialog exists before ShadowDialog.getLatestDialog reads
        // it.
        d.settle()
        clickText("Edit details", ShadowDialog.getLatestDialog().window!!.decorView)
        return (d.current as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<UpdateRoomFragment>().single()
    }

    @Test
    fun editRoomDetails() {
        openRoom()
        // The edit fields live in the fragment's dialog, not in the activity's views, so every
        // lookup goes through dialog.
        val dialog = editDetails().dialog!!
        dialog.findViewById<EditText>(R.id.titleView)!!.setText("Match review")
        // The test relies on this tap to send the edited title to the server, as the wait for the
        // new name below shows.
        dialog.findViewById<View>(R.id.selectMembersView)!!.performClick()
        d.settle()
        // the room screen reloads the saved room from the server
        d.waitUntil { "Match review" in shown() }
        // The room's thread is still listed, so renaming kept the room's content.
        assertTrue("Kick-off drill" in shown())
    }

    /** The menu's "Create a room": a name and Save; the rooms tab lists the new, empty room. */
    @Test
    fun createRoomFromTheMenu() {
        d.launch()
        d.signIn("coach@example.test", "Coach-Pass-1")
        d.pickTeam("Blue Falcons")
        // The tap on menu_item_logout is expected to leave exactly one UpdateRoomFragment, which
        // is the dialog filled in next.
        d.click(R.id.menu_item_logout)
        val create = (d.current as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<UpdateRoomFragment>().single().dialog!!
        create.findViewById<EditText>(R.id.titleView)!!.setText("Set pieces")
        create.findViewById<View>(R.id.selectMembersView)!!.performClick()
        d.settle()
        // Tab index 1 is the tab that Screens.openRoom also uses to reach the rooms list.
        d.current.findViewById<TabLayout>(R.id.tabs)!!.getTabAt(1)!!.select()
        d.settle()
        d.waitUntil { "Set pieces" in shown() }
        screens.clickText("Set pieces")
        // Opening the new room shows its empty-state text, so the room was created with no
        // threads.
        d.waitUntil { "No videos in this room yet" in shown() }
    }

    /** Edit details -> permission -> Selected members -> Save -> Done: the member picked gets access to the room. */
    @Test
    fun editDetailsPermissionGivesAChosenMemberAccess() {
        openRoom()
        val edit = editDetails()
        // permissionView opens a choice dialog, and its "Selected members" entry then opens
        // RoomMemberDialog.
        edit.permissionView.performClick()
        d.settle()
        clickText("Selected members", ShadowDialog.getLatestDialog().window!!.decorView)
        // The member list sits in RoomMemberDialog's own window, so texts and taps are scoped to
        // that decor view.
        val members = (d.current as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<RoomMemberDialog>().single().dialog!!.window!!.decorView
        d.waitUntil { "Ben Player" in screens.shown(members) }
        clickText("Ben Player", members)
        clickText("Save", members)
        // On this route the member pick is followed by the edit dialog's own submit tap, unlike
        // the privacy route below.
        edit.dialog!!.findViewById<View>(R.id.selectMembersView)!!.performClick()
        d.settle()
        // Reads the room's members straight from the stub server, so the check does not depend on
        // what the screen shows.
        fun access() = ServiceGenerator.getApiResource().fetchRoomMembers("v1/teams/$BLUE_FALCONS/rooms/$MATCH_ANALYSIS/members/").toBlocking().first().items
        // waitUntil is given 5_000 here, while most of its calls use the default.
        d.waitUntil(5_000) { access().any { it.name == "Ben Player" } }
    }

    /** Options -> Privacy -> Selected members: the member picked in the room member list gets access to the room. */
    @Test
    fun privacyGivesAChosenMemberAccess() {
        openRoom()
        shadowOf(d.current).clickMenuItem(R.id.action_room_options)
        d.settle()
        clickText("Privacy", ShadowDialog.getLatestDialog().window!!.decorView)
        // the privacy choice opens its own dialog, not the edit-details screen
        assertTrue((d.current as FragmentActivity).supportFragmentManager.fragments.none { it is UpdateRoomFragment })
        clickText("Selected members", ShadowDialog.getLatestDialog().window!!.decorView)
        val members = (d.current as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<RoomMemberDialog>().single().dialog!!.window!!.decorView
        d.waitUntil { "Ben Player" in screens.shown(members) }
        clickText("Ben Player", members)
        // No submit tap follows, so on this route the member dialog's Save alone must give access.
        // The poll below checks this.
        clickText("Save", members)
        fun access() = ServiceGenerator.getApiResource().fetchRoomMembers("v1/teams/$BLUE_FALCONS/rooms/$MATCH_ANALYSIS/members/").toBlocking().first().items
        d.waitUntil(5_000) { access().any { it.name == "Ben Player" } }
    }

    /**
     * Renames, members and pictures saved on the stub server would otherwise carry into the next
     * test.
     */
    @After
    fun reseed() = TestServer.stop()

    @Test
    fun emptyRoomNameIsRefused() {
        openRoom()
        // Texts starting with "Match" are taken as the room's shown title. distinct() drops
        // repeats, so the later comparison ignores how many places show it.
        val before = shown().filter { it.startsWith("Match") }.distinct()
        val fragment = editDetails()
        fragment.dialog!!.findViewById<EditText>(R.id.titleView)!!.setText("")
        // An empty title must be refused: the fragment stays added instead of closing.
        fragment.dialog!!.findViewById<View>(R.id.selectMembersView)!!.performClick()
        d.settle()
        assertTrue(fragment.isAdded)
        // After a manual dismiss, the screen underneath must show the same titles as before, so
        // nothing was renamed.
        fragment.dismiss()
        d.settle()
        assertEquals(before, shown().filter { it.startsWith("Match") }.distinct())
    }

    /**
     * Fetches the room from the stub server and returns its picture URL. The !! fails the test if
     * the room has no picture.
     */
    private fun roomPicture() =
        ServiceGenerator.getApiResource().fetchRoomResource("v1/teams/$BLUE_FALCONS/rooms/$MATCH_ANALYSIS").toBlocking().first().picture!!.url

    /** Edit details -> the room's image -> one of the dialog's images on a chosen colour -> Save: the server keeps the new picture. */
    @Test
    fun aChosenImageBecomesTheRoomsPicture() {
        openRoom()
        // This is the baseline. Success is any change from it, not one particular URL.
        val before = roomPicture()
        val update = editDetails()
        update.roomImageView.performClick()
        d.settle()
        val images = (d.current as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<RoomImageDialog>().single()
        val window = images.dialog!!.window!!.decorView
        // The taps on container_2 and slot5 make the dialog's choice, and save_button then hands
        // it back to the edit screen.
        window.findViewById<View>(R.id.container_2)!!.performClick()
        window.findViewById<View>(R.id.slot5)!!.performClick()
        window.findViewById<View>(R.id.save_button)!!.performClick()
        d.settle()
        // hasNewImage on the edit screen's presenter must be set once the dialog's choice has
        // arrived.
        assertTrue(update.presenter.hasNewImage.get())
        update.dialog!!.findViewById<View>(R.id.selectMembersView)!!.performClick()
        // Polling the server starts only after the edit dialog has closed.
        d.waitUntil { !update.isAdded }
        d.waitUntil(5_000) { roomPicture() != before }
    }

    /**
     * The room image dialog's own-photo button opens the system photo picker (a device screen not run here: the test
     * answers its request with a picked PNG in the app's cache); saved, the server keeps the photo as the room's picture.
     */
    @Test
    fun aPickedPhotoBecomesTheRoomsPicture() {
        openRoom()
        val before = roomPicture()
        val update = editDetails()
        update.roomImageView.performClick()
        d.settle()
        val images = (d.current as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<RoomImageDialog>().single()
        clickText("Choose a photo", images.dialog!!.window!!.decorView)
        d.settle()
        // The last intent the activity started is the picker request, and its action must be
        // ACTION_PICK_IMAGES.
        val pick = d.startedIntents.last()
        assertEquals(MediaStore.ACTION_PICK_IMAGES, pick.action)
        val photo = File(d.current.cacheDir, "room.png")
        // Writes a 300 by 200 RGB PNG into the app's cache, so the result's Uri points at a real
        // file that can be decoded.
        ImageIO.write(BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", photo)
        // Delivers RESULT_OK with the file Uri to whatever launched the picker request, as the
        // system picker would.
        shadowOf(d.current).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // hasNewImage turning true shows the picked file reached the presenter.
        d.waitUntil { update.presenter.hasNewImage.get() }
        update.dialog!!.findViewById<View>(R.id.selectMembersView)!!.performClick()
        d.waitUntil { !update.isAdded }
        d.waitUntil(5_000) { roomPicture() != before }
    }

    /**
     * These ids build the stub server's API paths for the team and the room.
     */
    companion object {
        const val BLUE_FALCONS = "5f1b00000000000000000001"
        const val MATCH_ANALYSIS = "5f1c00000000000000000001"
    }
}
