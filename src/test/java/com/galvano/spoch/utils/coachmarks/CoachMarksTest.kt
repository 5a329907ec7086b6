package com.galvano.spoch.utils.coachmarks

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.galvano.spoch.R
import com.galvano.spoch.screens.fragment.room.Screens
import com.galvano.spoch.screens.fragment.thread.detail.ThreadFragment
import com.galvano.spoch.testing.AppDriver
import com.galvano.spoch.testing.TestServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/** Help and coach marks: the menu's help opens the FAQ; opening a thread shows its share tutorial under the
 * screen's action button and marks it seen with the server. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CoachMarksTest {
    private val driver = AppDriver()

    /** The tutorial marked seen stays in the stub server: the next test gets a fresh seed. */
    @After
    fun reseed() = TestServer.stop()

    @Test
    fun openingAThreadMarksItsShareTutorialSeen() {
        val screens = Screens(driver)
        screens.openRoom()
        screens.clickText("Kick-off drill")
        val activity = driver.current as FragmentActivity
        driver.waitUntil { activity.supportFragmentManager.fragments.any { it is ThreadFragment } }
        val seen = activity.getSharedPreferences("UserCoachMarks", Context.MODE_PRIVATE)
        // written once the server has taken the tutorial as seen
        driver.waitUntil { seen.getBoolean(CoachMarksIds.ShareVideo.value, false) }
        // the bubble, placed under the thread screen's action button, tells about sharing
        val bubble = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.text_bubble_textview)!!
        driver.settle()
        assertEquals(activity.getString(R.string.video_share_coach_mark), bubble.text.toString())
        assertTrue(bubble.isShown)
    }

    @Test
    fun theMenusHelpOpensTheFaq() {
        driver.launch()
        driver.signIn("coach@example.test", "Coach-Pass-1")
        driver.pickTeam("Blue Falcons")
        driver.click(R.id.tv_contact)
        val opened = driver.startedIntents.last()
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(driver.current.getString(R.string.text_faq_url), opened.dataString)
    }
}
