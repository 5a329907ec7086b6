/*
 * Sends incoming VIEW links through the same resolution Android uses and checks where each one
 * lands. Invitation, thread and reset-password links open their screens. Malformed links leave the
 * current screen and its texts unchanged. A portal path the app has no screen for is handed to an
 * implicit browser intent. Each test starts a new AppDriver signed in as the coach, and the two
 * reset tests show that picking a team first decides whether a reset link is taken.
 */
package com.galvano.spoch.main.ui.screens.userCentralActivity

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.galvano.spoch.main.ui.screens.invitation.acceptance.AcceptInvitationFragment
import com.galvano.spoch.screens.fragment.thread.detail.ThreadFragment
import com.galvano.spoch.testing.AppDriver
import com.galvano.spoch.testing.TestServer
import com.galvano.sso.screens.activity.resetform.ResetPassActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import java.net.HttpURLConnection
import java.net.URL

/** Links opened from outside the app (mail, chat) reach the launcher and are routed to their screens. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OpenedLinksTest {

    /** Opens a link as Android would: the activity whose intent filter takes it gets the VIEW intent. */
    private fun AppDriver.openLink(url: String) {
        val app = RuntimeEnvironment.getApplication()
        // setPackage limits resolution to this app's own activities, and BROWSABLE requires a
        // filter that accepts links from outside the app.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.packageName)
        // resolveActivity gives null when no filter matches. That becomes an immediate failure
        // naming the URL, so a broken intent filter fails here and not later.
        val info = app.packageManager.resolveActivity(intent, 0) ?: error("no activity takes $url")
        // The resolved class is set explicitly so start launches exactly that activity. settle
        // lets routing finish before callers read the screen.
        start(intent.setClassName(app, info.activityInfo.name))
        settle()
    }

    /**
     * The cast throws if the current activity is not a FragmentActivity, which fails the test at
     * that point.
     */
    private fun AppDriver.fragments() = (current as FragmentActivity).supportFragmentManager.fragments

    @Test
    fun invitationLinkOpensTheInvitationOfItsTeam() {
        val driver = AppDriver()
        driver.launch()
        driver.signIn("coach@example.test", "Coach-Pass-1")
        // The invite path comes from the stub server, so the link carries what the server issues
        // for Green Herons with the "member" argument.
        val link = "https://portal.example" + TestServer.server.invitePath(GREEN_HERONS, "member")

        driver.openLink(link)

        // Both conditions are required, because the fragment alone does not show which team's
        // invitation was read.
        driver.waitUntil { driver.fragments().any { it is AcceptInvitationFragment } && "Green Herons" in driver.texts() }
    }

    @Test
    fun malformedInvitationLinkIsDroppedAndTheUsualScreenShows() {
        val driver = AppDriver()
        driver.launch()
        driver.signIn("coach@example.test", "Coach-Pass-1")
        // The texts are captured before the link so the test can check that a dropped link leaves
        // the screen exactly as it was.
        val before = driver.texts()

        // "bm90LWpzb24" is base64 of "not-json": no invitation can be read from it.
        driver.openLink("https://portal.example/ti/bm90LWpzb24")

        assertTrue(driver.current is UserCentralActivity)
        // No invitation fragment was attached, and the next line shows nothing else on screen
        // changed either.
        assertTrue(driver.fragments().none { it is AcceptInvitationFragment })
        assertEquals(before, driver.texts())

        // nor can a shared video: the app stays where it was
        driver.openLink("https://portal.example/ts/bm90LWpzb24")
        assertTrue(driver.current is UserCentralActivity)
        assertEquals(before, driver.texts())
    }

    @Test
    fun threadLinkOpensTheThreadAndAMalformedIdIsDropped() {
        val driver = AppDriver()
        driver.launch()
        driver.signIn("coach@example.test", "Coach-Pass-1")
        driver.pickTeam("Blue Falcons")
        // This is a room-scoped topic URL. Only the final id segment differs between the two links
        // below.
        val link = "https://portal.example/teams/$BLUE_FALCONS/content/rooms/$BLUE_ROOM/topics/"

        // the parser's pattern takes only 24 lowercase hex digits as an id: home stays
        driver.openLink(link + "5f1e0000000000000000000X")
        assertTrue(driver.current is UserCentralActivity)
        assertTrue(driver.fragments().none { it is ThreadFragment } && "Latest threads" in driver.texts())

        // The same path with a well-formed seeded id opens the thread.
        driver.openLink(link + KICK_OFF_DRILL)
        driver.waitUntil { driver.fragments().any { it is ThreadFragment } && "Kick-off drill" in driver.texts() }
    }

    @Test
    fun portalLinkTheAppCannotShowOpensInTheBrowser() {
        val driver = AppDriver()
        driver.launch()
        driver.signIn("coach@example.test", "Coach-Pass-1")
        // A user profile path, which the app has no screen for.
        val link = "https://portal.example/users/5f1a00000000000000000001/profile"

        driver.openLink(link)

        // A VIEW intent with this exact URL and no component is implicit, so it goes to whatever
        // app opens web links rather than being routed inside this one.
        driver.waitUntil { driver.startedIntents.any { it.action == Intent.ACTION_VIEW && it.dataString == link && it.component == null } }
    }

    @Test
    fun resetPasswordLinkBeforeATeamIsChosenIsDropped() {
        val driver = AppDriver()
        driver.launch()
        driver.signIn("coach@example.test", "Coach-Pass-1")
        val before = driver.texts()

        // This has the reset path shape, but no team has been picked yet, so the app must stay
        // unchanged.
        driver.openLink("https://portal.example/users/5f1a00000000000000000001/pwdreset?code=abc")

        assertTrue(driver.current is UserCentralActivity)
        assertEquals(before, driver.texts())
    }

    @Test
    fun resetPasswordLinkOpensTheResetForm() {
        val driver = AppDriver()
        driver.launch()
        driver.signIn("coach@example.test", "Coach-Pass-1")
        driver.pickTeam("Blue Falcons")
        // The reset URL is taken from the stub's mail so that its code is one the server actually
        // issued.
        val mailed = Uri.parse(recoverPassword("coach@example.test"))

        // Only the path and query are kept, rebased onto the portal host used by every link here.
        driver.openLink("https://portal.example" + mailed.encodedPath + "?" + mailed.encodedQuery)

        driver.waitUntil { driver.current is ResetPassActivity }
        // The reset form gets both the user id and the link's code through its intent extras.
        assertEquals(COACH, driver.current.intent.getStringExtra("UserId"))
        assertEquals(mailed.getQueryParameter("code"), driver.current.intent.getStringExtra("ResetCode"))
    }


    /** The user asks for a reset link (as from the sign-in screen's "forgot password"); the stub "mails" it. */
    private fun recoverPassword(email: String): String {
        // Calls the stub's recover endpoint directly instead of going through the sign-in UI.
        val connection = URL(TestServer.server.baseUrl() + "/api/users/password/recover").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write("{\"email\":\"$email\"}".toByteArray()) }
        // Integer division by 100 accepts any 2xx status, for example 204 / 100 = 2. Anything else
        // fails with the code in the message.
        check(connection.responseCode / 100 == 2) { "recover answered ${connection.responseCode}" }
        // A null here means the stub recorded no mail for this address after the request.
        return TestServer.server.lastMailTo(email) ?: error("no reset link mailed to $email")
    }

    companion object {
        /**
         * Fixed 24-hex-digit ids of the records the links point at: the coach, the two teams, Blue
         * Falcons' room and its Kick-off drill thread.
         */
        const val COACH = "5f1a00000000000000000001"
        const val GREEN_HERONS = "5f1b00000000000000000002"
        const val BLUE_FALCONS = "5f1b00000000000000000001"
        const val BLUE_ROOM = "5f1c00000000000000000001"
        const val KICK_OFF_DRILL = "5f1e00000000000000000001"
    }
}
