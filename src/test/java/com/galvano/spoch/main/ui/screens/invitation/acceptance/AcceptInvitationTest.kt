package com.galvano.spoch.main.ui.screens.invitation.acceptance

import android.content.Intent
import android.net.Uri
import com.galvano.spoch.R
import com.galvano.spoch.main.ui.screens.userCentralActivity.UserCentralActivity
import com.galvano.spoch.screens.fragment.home.HomeFragment
import com.galvano.spoch.testing.AppDriver
import com.galvano.spoch.testing.TestServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication

/** An invitation link opened from outside the app: the invitation screen joins the user to its team. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AcceptInvitationTest {

    /** The joined membership stays in the stub server: the next test gets a fresh seed. */
    @After
    fun reseed() = TestServer.stop()

    @Test
    fun joiningFromAnInvitationLinkOpensTheNewTeamsHome() {
        val driver = AppDriver()
        driver.launch()
        // the analyst is a member of Blue Falcons only (stubs/server/seed.json)
        driver.signIn("analyst@example.test", "Analyst-Pass-1")
        val link = "https://portal.example" + TestServer.server.invitePath(GREEN_HERONS, "member")
        // opened as Android would: the activity whose intent filter takes the link gets the VIEW intent
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.packageName)
        driver.start(intent.setClassName(app, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name))
        driver.settle()
        val join = driver.current.getString(R.string.team_invitation_join)
        driver.waitUntil { join in driver.texts() && "Green Herons" in driver.texts() }

        driver.clickText(join)
        val activity = driver.current as UserCentralActivity
        driver.waitUntil { activity.supportFragmentManager.findFragmentById(R.id.container) is HomeFragment }
        assertEquals("Green Herons", activity.teamManager.currentTeam!!.name)
        driver.waitUntil { "Latest threads" in driver.texts() }
    }

    companion object {
        const val GREEN_HERONS = "5f1b00000000000000000002"
    }
}
