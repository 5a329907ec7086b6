package com.galvano.spoch.testing

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import com.galvano.spoch.R
import net.openid.appauth.AuthorizationManagementActivity
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext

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

    /** What the user [email] does meanwhile on a device of their own: a call to the stub's API with a token of
     * theirs (password grant), [json] as its body; the answer's body. */
    fun call(email: String, password: String, method: String, path: String, json: String? = null): String {
        fun send(path: String, method: String, type: String?, body: String?, token: String?): String {
            val c = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
            c.requestMethod = method
            token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
            if (body != null) {
                c.doOutput = true
                c.setRequestProperty("Content-Type", type)
                c.outputStream.use { it.write(body.toByteArray()) }
            }
            check(c.responseCode / 100 == 2) { "$method $path answered ${c.responseCode}" }
            return c.inputStream.bufferedReader().readText()
        }
        val form = "grant_type=password&username=" + URLEncoder.encode(email, "UTF-8") + "&password=" + URLEncoder.encode(password, "UTF-8")
        val token = org.json.JSONObject(send("/connect/token", "POST", "application/x-www-form-urlencoded", form, null)).getString("access_token")
        return send(path, method, "application/json", json, token)
    }
}

/**
 * Drives the app as Android would under Robolectric: starts the manifest's launcher, runs the main
 * looper while the app's background work (network on real threads) completes, and follows each
 * activity the app starts, so a test sees the screen a user would reach.
 */
class AppDriver {
    private companion object {
        /** The test (its temporary directory) whose first launch emptied the Realm stand-in's files. */
        var realmFilesOf: Any? = null
    }

    val controllers = mutableListOf<ActivityController<out Activity>>()
    private val callers = mutableMapOf<Activity, Pair<Activity, Intent>>()
    /** Every intent the app started, components or not (a browser's VIEW intent, a share ...). */
    val startedIntents = mutableListOf<Intent>()
    val current: Activity get() = controllers.last().get()
    private val uncaught = java.util.Collections.synchronizedList(mutableListOf<Throwable>())

    fun launch(withServer: Boolean = true): Activity {
        if (withServer) TestServer.server
        reviveComposeDispatcher()
        freshRealmFiles()
        val app = RuntimeEnvironment.getApplication()
        // Crashlytics' handler ends the process on an uncaught exception; here it fails the test.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught += e }
        installProviders()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no launcher activity in the manifest")
        start(intent)
        settle()
        return current
    }

    /**
     * Compose runs its main-thread work and frames through one dispatcher of the JVM (AndroidUiDispatcher.Main), which
     * posts a dispatch to the main looper and a frame callback to the Choreographer and sets a flag for each until they
     * run. Between tests Robolectric empties the looper's queue and the Choreographer's callback queues but not those
     * flags: after a test that ended with Compose work or a frame pending, the dispatcher waits for a dispatch that never
     * comes, and no screen of a later test recomposes. The frame callbacks it holds belong to the last test's windows.
     */
    private fun reviveComposeDispatcher() {
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
        synchronized(field("lock").get(main)) {
            (field("toRunOnFrame").get(main) as MutableList<*>).clear()
            field("scheduledTrampolineDispatch").setBoolean(main, false)
            field("scheduledFrameDispatch").setBoolean(main, false)
        }
        main.dispatch(EmptyCoroutineContext, Runnable {})
    }

    /**
     * Robolectric gives each test a fresh app data directory, where a real Realm file would start empty; the Realm
     * stand-in (stubs/realm) keeps its "files" in memory for the life of the JVM, so the first launch of a test empties
     * them (a later launch in the same test is a restart of the app and keeps them).
     */
    private fun freshRealmFiles() {
        val test = RuntimeEnvironment.getTempDirectory()
        if (test === realmFilesOf) return
        realmFilesOf = test
        val stores = Class.forName("io.realm.RealmStore").getDeclaredField("STORES").apply { isAccessible = true }.get(null) as MutableMap<*, *>
        synchronized(stores) { stores.clear() }
    }

    /** Android creates the manifest's content providers as the app starts; Robolectric does not. */
    @Suppress("UNCHECKED_CAST")
    private fun installProviders() {
        val app = RuntimeEnvironment.getApplication()
        val info = app.packageManager.getPackageInfo(app.packageName, android.content.pm.PackageManager.GET_PROVIDERS)
        for (p in info.providers.orEmpty()) {
            Robolectric.buildContentProvider(Class.forName(p.name) as Class<out android.content.ContentProvider>).create(p)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent): Activity {
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        val caller = controllers.lastOrNull()?.get()
        controllers += Robolectric.buildActivity(cls, intent).setup()
        if (caller != null) callers[current] = caller to intent
        return current
    }

    /** Robolectric draws no frames; Compose re-measures a changed layout (a lazy grid's new items) from its
     * draw pass, so the driver does what each frame would: measure and lay out the roots that wait for it
     * (the screen's and every shown dialog's). */
    private fun drawComposeFrames() {
        fun roots(v: View): List<ViewRootForTest> = when (v) {
            is ViewRootForTest -> listOf(v)
            is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
            else -> emptyList()
        }
        val windows = listOf(current.window.decorView) + org.robolectric.shadows.ShadowDialog.getShownDialogs().mapNotNull { it.window?.decorView }
        windows.flatMap(::roots).filter { it.view.isAttachedToWindow && it.hasPendingMeasureOrLayout }.forEach { it.measureAndLayoutForTest() }
    }

    /**
     * Runs the main looper, follows started activities and closes finished ones (handing a result
     * to the activity that asked for it), until nothing happens for [quietMs].
     */
    fun settle(timeoutMs: Long = 20_000, quietMs: Long = 600): Activity {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + timeoutMs
        var quietSince = System.currentTimeMillis()
        while (System.currentTimeMillis() < end) {
            uncaught.firstOrNull()?.let { uncaught.clear(); throw AssertionError("uncaught in the app", it) }
            val busy = !looper.isIdle
            looper.idleFor(Duration.ofMillis(16))
            drawComposeFrames()
            val next = app.nextStartedActivity
            if (next != null) {
                startedIntents += next
                if (next.component != null && next.component!!.packageName == RuntimeEnvironment.getApplication().packageName) start(next)
                quietSince = System.currentTimeMillis()
            } else if (closeFinished()) {
                quietSince = System.currentTimeMillis()
            } else if (busy) {
                quietSince = System.currentTimeMillis()
            } else if (System.currentTimeMillis() - quietSince > quietMs) {
                break
            }
            Thread.sleep(10)
        }
        return current
    }

    private fun closeFinished(): Boolean {
        val done = controllers.filter { it.get().isFinishing }
        if (done.isEmpty() || done.size == controllers.size) return false
        for (c in done) {
            val activity = c.get()
            controllers.remove(c)
            c.pause().stop().destroy()
            val (caller, intent) = callers.remove(activity) ?: continue
            val shadow = shadowOf(activity)
            try {
                shadowOf(caller).receiveResult(intent, shadow.resultCode, shadow.resultIntent)
            } catch (e: RuntimeException) {
                // started without asking for a result
            }
        }
        return true
    }

    /**
     * Signs in with e-mail and password through the app's own sign-in screens; the test stands in
     * for the browser that AppAuth opens: it posts the stub sign-on server's form and hands the
     * redirect back to AppAuth. Starts on the sign-in screen (after [launch]).
     */
    fun signIn(email: String, password: String): Activity {
        installBrowser()
        waitUntil { current.findViewById<View>(R.id.btn_social_facebook) != null }
        click(R.id.btn_social_facebook)
        waitUntil { startedIntents.any { it.action == Intent.ACTION_VIEW && it.data?.path == "/connect/authorize" } }
        val authorize = startedIntents.last { it.action == Intent.ACTION_VIEW && it.data?.path == "/connect/authorize" }.data!!
        val redirect = browserSubmit(authorize, email, password)
        val management = controllers.last { it.get() is AuthorizationManagementActivity }
        management.newIntent(AuthorizationManagementActivity.createResponseHandlingIntent(management.get(), redirect)).resume()
        settle()
        return current
    }

    /** Taps the team named [name] on the team selection shown after [signIn] and waits for its home. */
    fun pickTeam(name: String): Activity {
        fun find(v: View): View? {
            if (v.visibility != View.VISIBLE) return null
            if (v is TextView && v.text.toString() == name) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        waitUntil { find(current.window.decorView) != null }
        var row: View? = find(current.window.decorView)
        while (row != null && !row.isClickable) row = row.parent as? View
        check(row!!.performClick()) { "the row of $name took no click" }
        settle()
        waitUntil { "Latest threads" in texts() }
        return current
    }

    private fun browserSubmit(authorize: Uri, email: String, password: String): Uri {
        val form = authorize.queryParameterNames.joinToString("&") {
            it + "=" + URLEncoder.encode(authorize.getQueryParameter(it), "UTF-8")
        } + "&email=" + URLEncoder.encode(email, "UTF-8") + "&password=" + URLEncoder.encode(password, "UTF-8")
        val url = URL(authorize.scheme + "://" + authorize.encodedAuthority + authorize.encodedPath)
        val connection = url.openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        connection.outputStream.use { it.write(form.toByteArray()) }
        check(connection.responseCode == 302) { "sign-in refused: " + connection.inputStream.bufferedReader().readText() }
        return Uri.parse(connection.getHeaderField("Location"))
    }

    /** A browser package, as a device has one, for AppAuth's browser selection. */
    fun installBrowser() {
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        pm.installPackage(PackageInfo().apply {
            packageName = browser.packageName
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature("00"))
        })
        pm.addActivityIfNotPresent(browser)
        pm.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("http")
            addDataScheme("https")
        })
    }

    /** Clicks the current screen's view with this id. */
    fun click(id: Int) {
        val view = current.findViewById<View>(id) ?: error("no view ${current.resources.getResourceName(id)} on ${current.javaClass.simpleName}")
        check(view.performClick()) { "${current.resources.getResourceName(id)} took no click" }
        settle()
    }

    /** Taps the view (or Compose node) showing [text], as a finger on it would. */
    fun clickText(text: String, root: View = current.window.decorView) {
        fun node(n: SemanticsNode): Boolean {
            if (n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) {
                var c: SemanticsNode? = n
                while (c != null && c.config.getOrNull(SemanticsActions.OnClick) == null) c = c.parent
                c?.config?.get(SemanticsActions.OnClick)?.action?.invoke()
                return c != null
            }
            return n.children.any(::node)
        }
        fun find(v: View): Boolean {
            if (v.visibility != View.VISIBLE) return false
            if (v is TextView && v.text.toString() == text) {
                var c: View = v
                while (!c.isClickable) c = c.parent as View
                return c.performClick()
            }
            if (v is ViewRootForTest && node(v.semanticsOwner.unmergedRootSemanticsNode)) return true
            return v is ViewGroup && (0 until v.childCount).any { find(v.getChildAt(it)) }
        }
        check(find(root)) { "nothing to tap shows '$text': ${texts(root)}" }
        settle()
    }
    /** Runs [condition] against the looper until it holds. */
    fun waitUntil(timeoutMs: Long = 60_000, condition: () -> Boolean) {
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
}
