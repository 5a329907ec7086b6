package com.galvano.spoch.screens.activity.videoeditor

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.galvano.spoch.R
import com.galvano.spoch.main.ui.screens.videoPlayer.VideoActivity
import com.galvano.spoch.screens.dialog.editannotation.drawannotation.DrawAnnotationActivity
import com.galvano.spoch.screens.dialog.editannotation.drawannotation.DrawAnnotationDialog
import com.galvano.spoch.screens.fragment.room.Screens
import com.galvano.spoch.testing.AppDriver
import com.galvano.spoch.testing.TestServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowChoreographer
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Duration

/** The video editor's way in: a canvas reply from a notification. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class VideoEditorActivityTest {
    private val driver = AppDriver()
    private val screens = Screens(driver)

    @After
    fun freshSeed() = TestServer.stop()

    /** A call to the stub server as [email] would make it on their own device (the stub's token endpoint first). */
    private fun callAs(email: String, password: String, path: String, json: String? = null): String {
        val base = TestServer.server.baseUrl()
        fun call(path: String, type: String, body: String?, token: String?): String {
            val c = URL(base + path).openConnection() as HttpURLConnection
            token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
            body?.let { b ->
                c.requestMethod = "POST"
                c.doOutput = true
                c.setRequestProperty("Content-Type", type)
                c.outputStream.use { it.write(b.toByteArray()) }
            }
            check(c.responseCode / 100 == 2) { "$path answered ${c.responseCode}" }
            return c.inputStream.bufferedReader().readText()
        }
        val form = "grant_type=password&username=" + URLEncoder.encode(email, "UTF-8") + "&password=" + URLEncoder.encode(password, "UTF-8")
        val token = JSONObject(call("/connect/token", "application/x-www-form-urlencoded", form, null)).getString("access_token")
        return call(path, "application/json", json, token)
    }

    /**
     * Video editor: a reply to the coach's drawing comes as a notification; its row in the bell's list opens
     * the drawing's replies. VideoEditorActivity.createReplyIntent, which the row calls, builds a VideoActivity intent
     * (REPLY): the old VideoEditorActivity itself is never started. There the coach's drawn reply is saved and posted.
     */
    @Test
    fun aReplyNotificationOpensTheDrawingsRepliesWhereADrawnReplyIsPosted() {
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        driver.launch()
        val replies = "/v1/rooms/5f1c00000000000000000001/threads/5f1e00000000000000000001/content/annotations/5f2200000000000000000001/replies"
        callAs("player@example.test", "Player-Pass-1", replies, """{"items":[{"type":"Text","text":"Left foot next time?"}],"lifeTime":{"start":0.0,"end":2.0}}""")
        driver.signIn("coach@example.test", "Coach-Pass-1")
        driver.pickTeam("Blue Falcons")
        fun toolbar(v: View): Toolbar? = v as? Toolbar ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { toolbar(g.getChildAt(it)) } }
        check(toolbar(driver.current.window.decorView)!!.menu.findItem(R.id.action_notifications).actionView!!.performClick())
        driver.settle()
        var row: String? = null
        driver.waitUntil { row = driver.texts().firstOrNull { it.startsWith("Ben Player") && "Kick-off drill" in it }; row != null }
        screens.clickText(row!!)
        driver.waitUntil { driver.current is VideoActivity }
        assertTrue(driver.startedIntents.none { it.component?.className == VideoEditorActivity::class.java.name })
        driver.waitUntil { driver.texts().containsAll(listOf("Good first touch, keep the ball low", "Left foot next time?")) }

        screens.clickText("Reply 00:00.00")
        driver.waitUntil { driver.current is DrawAnnotationActivity }
        val dialog = (driver.current as DrawAnnotationActivity).supportFragmentManager.fragments
            .filterIsInstance<DrawAnnotationDialog>().single()
        dialog.requireView().findViewById<View>(R.id.angle_edit_drawing_ellipse_button)!!.performClick()
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 60f, MotionEvent.ACTION_MOVE to 120f, MotionEvent.ACTION_UP to 180f)) {
            dialog.shapeView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, x + 20f, 0))
        }
        dialog.requireView().findViewById<View>(R.id.save_text)!!.performClick()
        driver.waitUntil { driver.current is VideoActivity }
        // posted as the coach's drawing reply (not as a thread revision: only the edit mode's save posts those)
        driver.waitUntil { "\"EllipseGeom\"" in callAs("coach@example.test", "Coach-Pass-1", replies) }
    }
}
