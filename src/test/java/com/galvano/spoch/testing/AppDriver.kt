package com.galvano.spoch.testing

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer
import java.io.File
import java.time.Duration

/** The stub server of stubs/server, one per test JVM, with the app's base URLs pointed at it. The app reads them
 * when it builds its services, so a test class that launches the app loads it lazily (@LazyApplication), after this. */
object TestServer {
    private var running: StubServer? = null
    private var port = 0

    /** The running server; after [stop] it starts again on the same port. */
    val server: StubServer
        get() = running ?: StubServer.start(port).publishProperties().also { running = it; port = it.port() }

    fun stop() {
        running?.close()
        running = null
    }
}

/**
 * Drives the app as Android would under Robolectric: starts the manifest's launcher, runs the main
 * looper while the app's background work (network on real threads) completes, and follows each
 * activity the app starts, so a test sees the screen a user would reach.
 */
class AppDriver {
    val controllers = mutableListOf<ActivityController<out Activity>>()
    val current: Activity get() = controllers.last().get()

    fun launch(withServer: Boolean = true): Activity {
        if (withServer) TestServer.server
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no launcher activity in the manifest")
        start(intent)
        settle()
        return current
    }

    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent): Activity {
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        controllers += Robolectric.buildActivity(cls, intent).setup()
        return current
    }

    /** Runs the main looper and follows started activities until nothing happens for [quietMs]. */
    fun settle(timeoutMs: Long = 20_000, quietMs: Long = 600): Activity {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + timeoutMs
        var quietSince = System.currentTimeMillis()
        while (System.currentTimeMillis() < end) {
            val busy = !looper.isIdle
            looper.idleFor(Duration.ofMillis(16))
            val next = app.nextStartedActivity
            if (next != null && next.component != null) {
                start(next); quietSince = System.currentTimeMillis()
            } else if (busy) {
                quietSince = System.currentTimeMillis()
            } else if (System.currentTimeMillis() - quietSince > quietMs) {
                break
            }
            Thread.sleep(10)
        }
        return current
    }

    /** Runs [condition] against the looper until it holds. */
    fun waitUntil(timeoutMs: Long = 20_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out; screen ${current.javaClass.simpleName}: ${texts()}" }
            settle(timeoutMs = 200, quietMs = 50)
        }
    }

    /** The visible texts of the current screen: its TextViews and its Compose text nodes. */
    fun texts(root: View = current.window.decorView): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewRootForTest) {
                fun node(n: SemanticsNode) {
                    n.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
                    n.config.getOrNull(SemanticsProperties.EditableText)?.let { out += it.text }
                    n.children.forEach(::node)
                }
                node(v.semanticsOwner.unmergedRootSemanticsNode)
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** Draws the current window into a PNG (needs @GraphicsMode(NATIVE) for real pixels). */
    fun screenshot(file: File): File {
        val view = current.window.decorView
        val bmp = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bmp))
        file.parentFile?.mkdirs()
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
