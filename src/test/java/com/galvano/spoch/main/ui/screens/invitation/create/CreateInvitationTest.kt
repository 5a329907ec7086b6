package com.galvano.spoch.main.ui.screens.invitation.create

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.galvano.spoch.R
import com.galvano.spoch.main.ui.screens.invitation.explanation.InvitationPermissionExplanationFragment
import com.galvano.spoch.main.ui.screens.invitation.limitation.InvitationLimitationFragment
import com.galvano.spoch.main.ui.screens.userCentralActivity.UserCentralActivity
import com.galvano.spoch.screens.fragment.invitation.qrcode.QrCodeFragment
import com.galvano.spoch.testing.AppDriver
import com.galvano.spoch.testing.TestServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** Invitations: the members screen's add opens the invitation screen, which gets a link from the server. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CreateInvitationTest {

    /** Each screen opening makes an invitation in the stub server: the next test gets a fresh seed. */
    @After
    fun reseed() = TestServer.stop()

    /** Signs in as the coach (Blue Falcons' administrator), opens the menu's members and taps add. */
    private fun openInvitation(driver: AppDriver): CreateInvitationFragment {
        driver.launch()
        driver.signIn("coach@example.test", "Coach-Pass-1")
        driver.pickTeam("Blue Falcons")
        val activity = driver.current as UserCentralActivity
        driver.click(R.id.menu_item_home)
        driver.waitUntil { activity.findViewById<View>(R.id.createGroupButton) != null }
        driver.click(R.id.createGroupButton)
        driver.waitUntil { activity.supportFragmentManager.findFragmentById(R.id.container) is CreateInvitationFragment }
        return activity.supportFragmentManager.findFragmentById(R.id.container) as CreateInvitationFragment
    }

    @Test
    fun theInvitationLinkIsCopiedAndShownAsAQrCode() {
        val driver = AppDriver()
        val screen = openInvitation(driver)
        driver.waitUntil { screen.viewModel.state.value.invitationUrl != null }
        val url = screen.viewModel.state.value.invitationUrl!!
        assertTrue(url, url.startsWith(TestServer.server.baseUrl() + "/ti/"))
        // the team's plan in stubs/server/seed.json: 30 members, 5 supporters; the default role is member
        assertTrue(driver.texts().toString(), "Member" in driver.texts())

        // the second invite button copies the link
        driver.clickText(driver.current.getString(R.string.create_invitation_invite_supporter_button))
        val clipboard = driver.current.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(url, clipboard.primaryClip!!.getItemAt(0).text.toString())

        // the first one shows the link's QR code
        driver.clickText(driver.current.getString(R.string.create_invitation_invite_team_members_button))
        val activity = driver.current as UserCentralActivity
        driver.waitUntil { activity.supportFragmentManager.findFragmentById(R.id.container) is QrCodeFragment }
        val qr = activity.supportFragmentManager.findFragmentById(R.id.container) as QrCodeFragment
        assertEquals(url, qr.requireArguments().getString("EXTRA_QR_CODE_STRING"))
        driver.waitUntil { qr.qrImage.drawable != null }
    }

    @Test
    fun theRolesHelpOpensThePermissionsExplanation() {
        val driver = AppDriver()
        val screen = openInvitation(driver)
        driver.waitUntil { screen.viewModel.state.value.invitationUrl != null }
        driver.clickText(driver.current.getString(R.string.invite_information_help_button_member))
        val activity = driver.current as UserCentralActivity
        driver.waitUntil { activity.supportFragmentManager.findFragmentById(R.id.container) is InvitationPermissionExplanationFragment }
        val title = driver.current.getString(R.string.invitation_create_permissionContactExplanation_title)
        driver.waitUntil { title in driver.texts() }
    }

    /**
     * A full team (plan limits lowered in the stub server to its 3 members and 1 supporter, as the billing side would)
     * offers no role or link, only the help on its limit, which opens the limitation screen.
     */
    @Test
    fun aFullTeamsInvitationLeadsToTheLimitationScreen() {
        TestServer.server.patchTeam("5f1b00000000000000000001", """{"plan": {"memberLimit": 3, "supporterLimit": 1}}""")
        val driver = AppDriver()
        val screen = openInvitation(driver)
        driver.waitUntil { !screen.viewModel.state.value.isLoading }
        assertTrue(screen.viewModel.state.value.isAtCapacity && !screen.viewModel.state.value.hasCapacity)
        assertFalse(driver.current.getString(R.string.create_invitation_role_picker_label) in driver.texts())

        driver.clickText(driver.current.getString(R.string.invite_information_help_button_general))
        val activity = driver.current as UserCentralActivity
        driver.waitUntil { activity.supportFragmentManager.findFragmentById(R.id.container) is InvitationLimitationFragment }
        val title = driver.current.getString(R.string.invitation_title)
        driver.waitUntil { title in driver.texts() }
    }

    /** A plan whose supporter limit is 0 (no limit) still invites, with a role to pick, when its members are full. */
    @Test
    fun fullMembersWithoutASupporterLimitStillInvite() {
        TestServer.server.patchTeam("5f1b00000000000000000001", """{"plan": {"memberLimit": 3, "supporterLimit": 0}}""")
        val driver = AppDriver()
        val screen = openInvitation(driver)
        driver.waitUntil { !screen.viewModel.state.value.isLoading }
        assertTrue(driver.current.getString(R.string.create_invitation_role_picker_label) in driver.texts())
    }
}
