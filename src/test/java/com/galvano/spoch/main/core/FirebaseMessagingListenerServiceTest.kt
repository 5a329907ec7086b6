/*
 * Checks how the app's messaging service handles team pushes: each test launches the app through
 * AppDriver, may sign in and pick a team, then hands a push straight to a service that Robolectric
 * builds. Posted notifications are read through the NotificationManager shadow. Only a push for
 * the team on screen posts one, and replaying its tap intent reaches the thread.
 */
package com.galvano.spoch.main.core

import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import androidx.fragment.app.FragmentActivity
import com.galvano.spoch.main.ui.bootActivity.BootActivity
import com.galvano.spoch.screens.fragment.thread.detail.ThreadFragment
import com.galvano.spoch.testing.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** Push messages, delivered the way Firebase hands them to the app's messaging service. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class FirebaseMessagingListenerServiceTest {

    /**
     * The note data sits as a JSON string under the "custom" key, in an object named "a" whose
     * partitionKey is the team id that decides whether anything is shown.
     */
    private fun push(teamId: String) {
        val custom = """{"a":{"partitionType":"team","partitionKey":"$teamId","noteId":"$NOTE","token":"$NOTE_TOKEN"}}"""
        val service = Robolectric.setupService(FirebaseMessagingListenerService::class.java)
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("custom", custom) }))
    }

    /**
     * This is a getter, not a stored list, so each read, including those inside waitUntil, sees
     * notifications posted since the last read.
     */
    private val shown: List<Notification>
        get() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun pushForTheTeamOnScreenShowsTheNotificationAndTappingItOpensItsThread() {
        val driver = AppDriver()
        driver.launch()
        driver.signIn("coach@example.test", "Coach-Pass-1")
        driver.pickTeam("Blue Falcons")

        push(BLUE_FALCONS)

        driver.waitUntil { shown.isNotEmpty() }
        val notification = shown.single()
        assertEquals("Ben Player", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        // The Robolectric shadow exposes the intent wrapped by the PendingIntent; it targets
        // BootActivity, so the tap goes through the boot screen before the thread opens.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(BootActivity::class.java.name, tap.component!!.className)

        driver.start(tap)
        driver.settle()
        driver.waitUntil { (driver.current as FragmentActivity).supportFragmentManager.fragments.any { it is ThreadFragment } }
        driver.waitUntil { "First touch after the whistle." in driver.texts() }
    }

    @Test
    fun pushForAnotherTeamThanTheOneOnScreenShowsNothing() {
        val driver = AppDriver()
        driver.launch()
        driver.signIn("coach@example.test", "Coach-Pass-1")
        driver.pickTeam("Blue Falcons")

        push(GREEN_HERONS)

        // With no event to wait for, the test lets the app run quiet for 2,000 ms before checking
        // that no notification was posted.
        driver.settle(quietMs = 2_000)
        assertTrue(shown.isEmpty())
    }

    @Test
    fun pushWithNobodySignedInShowsNothing() {
        val driver = AppDriver()
        driver.launch()

        push(BLUE_FALCONS)

        driver.settle(quietMs = 2_000)
        assertTrue(shown.isEmpty())
    }


    companion object {
        const val BLUE_FALCONS = "5f1b00000000000000000001"
        const val GREEN_HERONS = "5f1b00000000000000000002"
        const val NOTE = "5f2500000000000000000001"
        const val NOTE_TOKEN = "seed-note-token-1"
    }
}
