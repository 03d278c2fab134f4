package com.pribedex.mobile.android

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.time.Duration
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Drives the app as a user does, through the Compose semantics trees of all its windows (the activity, dialogs,
 * bottom sheets): starts MainActivity, finds nodes by text, test tag or content description, clicks them and types
 * into fields. The main looper runs in virtual time; the app's background threads (network, database) get real time
 * in between.
 */
object Ui {
    /** Starts MainActivity as the launcher does, on a validated network, and lets its first screen settle. */
    fun launch(intent: Intent? = null): ActivityController<MainActivity> {
        connectNetwork(RuntimeEnvironment.getApplication())
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        idle()
        return controller
    }

    /**
     * Runs the main looper for [millis] of virtual time in 50 ms steps, with a little real time for other threads.
     * After each step every Compose root with a pending layout is measured and laid out, as a device's draw pass
     * does (Robolectric draws nothing, and Compose lays out a change inside a fixed-size root only when drawing).
     */
    fun idle(millis: Long = 1000) {
        repeat((millis / 50).toInt().coerceAtLeast(1)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            windows().forEach(::layout)
            Thread.sleep(5)
        }
    }

    private fun layout(view: View) {
        if (view is ViewRootForTest && view.hasPendingMeasureOrLayout) view.measureAndLayoutForTest()
        if (view is ViewGroup) for (i in 0 until view.childCount) layout(view.getChildAt(i))
    }

    /** Idles until [condition] holds; fails after [seconds] of real time, naming [what] and the screen's text. */
    fun waitUntil(what: String, seconds: Int = 20, condition: () -> Boolean) {
        val end = System.nanoTime() + seconds * 1_000_000_000L
        while (!condition()) {
            if (System.nanoTime() > end) throw AssertionError("timed out waiting for $what; screen: ${texts()}")
            idle(100)
        }
    }

    /** Every window's root view, bottom first (the activity, then dialogs and popups). */
    private fun windows(): List<View> = WindowManagerGlobal.getInstance().windowViews.filter { it.isAttachedToWindow }

    /** Every semantics node on screen, unmerged, topmost window first, parents before children. */
    fun nodes(): List<SemanticsNode> {
        val nodes = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            nodes += node
            node.children.forEach(::walk)
        }
        fun find(view: View) {
            if (view is ViewRootForTest) walk(view.semanticsOwner.unmergedRootSemanticsNode)
            if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))
        }
        windows().reversed().forEach(::find)
        return nodes
    }

    private fun SemanticsNode.texts(): List<String> =
        (config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text)

    /** The texts on screen (Compose text and fields, then classic TextViews), topmost window first. */
    fun texts(): List<String> {
        val views = mutableListOf<String>()
        fun find(view: View) {
            if (view is TextView && view.isShown) views += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))
        }
        windows().reversed().forEach(::find)
        return nodes().flatMap { it.texts() } + views
    }

    /**
     * The first node whose text contains [text] (case ignored), whose test tag ends with [tag], or whose content
     * description contains [description]; null when none is on screen.
     */
    fun find(text: String? = null, tag: String? = null, description: String? = null): SemanticsNode? =
        nodes().firstOrNull { node ->
            (text != null && node.texts().any { it.contains(text, ignoreCase = true) }) ||
                (tag != null && node.config.getOrNull(SemanticsProperties.TestTag)?.endsWith(tag) == true) ||
                (description != null && node.config.getOrNull(SemanticsProperties.ContentDescription)
                    ?.any { it.contains(description, ignoreCase = true) } == true)
        }

    /** Waits for a node as [find] names it. */
    fun waitFor(text: String? = null, tag: String? = null, description: String? = null, seconds: Int = 20): SemanticsNode {
        var node: SemanticsNode? = null
        waitUntil("text=$text tag=$tag description=$description", seconds) {
            node = find(text, tag, description)
            node != null
        }
        return node!!
    }

    /** Waits for the node as [find] names it and clicks it (or its nearest clickable ancestor), then idles. */
    fun click(text: String? = null, tag: String? = null, description: String? = null) {
        var node: SemanticsNode? = waitFor(text, tag, description)
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        val action = node?.config?.getOrNull(SemanticsActions.OnClick)?.action
            ?: throw AssertionError("nothing clickable at text=$text tag=$tag description=$description")
        action()
        idle()
    }

    /** Types [value] into the field that the node named as in [find] is, holds or labels, then idles. */
    fun type(value: String, text: String? = null, tag: String? = null) {
        val node = waitFor(text, tag)
        fun field(n: SemanticsNode): SemanticsNode? =
            if (n.config.getOrNull(SemanticsActions.SetText) != null) n else n.children.firstNotNullOfOrNull(::field)
        var field: SemanticsNode? = field(node)
        var up: SemanticsNode? = node.parent
        while (field == null && up != null) {
            field = field(up)
            up = up.parent
        }
        val action = field?.config?.getOrNull(SemanticsActions.SetText)?.action
            ?: throw AssertionError("no text field at text=$text tag=$tag")
        action(AnnotatedString(value))
        idle()
    }

    /**
     * Signs in on the login screen as the sign-in stand-in's user [email] / [password] (the B2C page's part) and
     * waits until the login screen has closed, which it does only on a successful sign-in.
     */
    fun signIn(email: String = DRIVER, password: String = DRIVER_PASSWORD) {
        System.setProperty("app.signin.username", email)
        System.setProperty("app.signin.password", password)
        click(tag = "login_button")
        waitUntil("the login screen to close") { find(tag = "login_screen") == null }
    }

    /**
     * Makes remote config [values] the app's activated FirebaseRemoteConfig values, as a fetch and activate from the
     * Firebase server would (they win over the defaults the app sets at each injection); no values clears them again.
     * The app reads them when its config monitor next collects (e.g. at the next launch).
     */
    fun remoteConfig(vararg values: Pair<String, String>) {
        val config = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance()
        val cache = config.javaClass.getDeclaredField("activatedConfigsCache").apply { isAccessible = true }.get(config)
            as com.google.firebase.remoteconfig.internal.ConfigCacheClient
        val container = com.google.firebase.remoteconfig.internal.ConfigContainer.newBuilder()
            .replaceConfigsWith(values.toMap()).withFetchTime(java.util.Date()).build()
        val put = cache.put(container)
        waitUntil("remote config $values") { put.isComplete && values.all { (k, v) -> config.getString(k) == v } }
    }

    /** Clicks the node whose whole text is [text] (case ignored), or its nearest clickable ancestor, then idles. */
    fun clickExact(text: String) {
        var node: SemanticsNode? = null
        waitUntil("exact text=$text") {
            node = nodes().firstOrNull { n -> n.texts().any { it.equals(text, ignoreCase = true) } }
            node != null
        }
        while (node != null && node!!.config.getOrNull(SemanticsActions.OnClick) == null) node = node!!.parent
        (node?.config?.getOrNull(SemanticsActions.OnClick)?.action ?: throw AssertionError("nothing clickable at $text"))()
        idle()
    }

    /** The switch in the row titled [title] (the first toggleable node after the title among its siblings). */
    fun switchNode(title: String): SemanticsNode {
        val text = nodes().first { it.config.getOrNull(SemanticsProperties.Text)?.singleOrNull()?.text?.trim() == title }
        return text.parent!!.children.dropWhile { it.id != text.id }.first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
    }

    /** The state of the switch in the row titled [title]. */
    fun switchState(title: String) = switchNode(title).config[SemanticsProperties.ToggleableState]

    /** Clicks the switch in the row titled [title], then idles. */
    fun switch(title: String) {
        switchNode(title).config[SemanticsActions.OnClick].action!!()
        idle()
    }

    const val DRIVER = "driver@example.com"
    const val DRIVER_PASSWORD = "Driver#2024"
    const val ADMIN = "admin@example.com"
    const val ADMIN_PASSWORD = "Admin#2024"
}

/**
 * The backend stand-in as a client outside the app sees it (its HTTP API at the app's setting app.api.url), and the
 * parts of its state that the API doesn't read back.
 */
object Backend {
    private val http = OkHttpClient()
    private val url get() = System.getProperty("app.api.url")!!

    /** A bearer token for [email] from the stand-in's identity endpoint. */
    fun token(email: String, password: String): String {
        val form = FormBody.Builder().add("grant_type", "password").add("username", email).add("password", password).build()
        return JSONObject(call(Request.Builder().url(url + "b2c/token").post(form))).getString("access_token")
    }

    /** GET (or POST [json]) [path] as [email]; the response body, failing on an HTTP error. */
    fun call(path: String, email: String, password: String, json: String? = null): String {
        val request = Request.Builder().url(url + path).header("Authorization", "Bearer " + token(email, password))
        return call(if (json == null) request else request.post(json.toRequestBody("application/json".toMediaType())))
    }

    private fun call(request: Request.Builder): String = http.newCall(request.build()).execute().use { response ->
        val body = response.body!!.string()
        if (!response.isSuccessful) throw AssertionError("backend: ${response.code} $body")
        body
    }

    /** The verification code the stand-in last sent (by e-mail or text) for the enrollment whose contact is [email]. */
    fun sentCode(email: String): String? = enrollment(email)?.get("code")

    /**
     * The stand-in's last enrollment whose contact is [email], each field (contact, fleet, code, verified, userId,
     * company, vehicles, payment, submitted) as text; null when there is none.
     */
    fun enrollment(email: String): Map<String, String?>? {
        val server = server()
        val byId = field(field(server, "enrollments"), "enrollments") as Map<*, *>
        val store = field(server, "store")
        return synchronized(store) {
            byId.values.map { e -> e!!.javaClass.declaredFields.associate { f -> f.isAccessible = true; f.name to f.get(e)?.toString() } }
                .lastOrNull { it["contact"].orEmpty().contains("\"$email\"", ignoreCase = true) }
        }
    }

    /**
     * A list the stand-in keeps but its API doesn't read back (devices, alertEvents, gpsTraces, bypassEvents), as JSON
     * text. The stand-in runs in the runner's class loader (AppRunner starts it once per JVM), outside the test's
     * sandbox, so it is reached there.
     */
    fun state(name: String): String {
        val store = field(server(), "store")
        val list = field(store, name)
        return synchronized(store) { list.toString() }
    }

    /** The stand-in that AppRunner started, from the runner's class loader. */
    private fun server(): Any = ClassLoader.getSystemClassLoader().loadClass(AppRunner::class.java.name)
        .getDeclaredField("server").apply { isAccessible = true }.get(null)

    private fun field(owner: Any, name: String): Any =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)
}

/** The app's Room database ("App-DataBase") opened through its own DAOs, as the app's DatabaseModule opens it. */
fun appDatabase(): com.pribedex.mobile.app.core.data.common.PrePassDataBase =
    androidx.room.Room.databaseBuilder(RuntimeEnvironment.getApplication(),
        com.pribedex.mobile.app.core.data.common.PrePassDataBase::class.java, "App-DataBase").build()
