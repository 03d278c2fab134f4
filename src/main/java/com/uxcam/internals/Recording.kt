package com.uxcam.internals

import android.util.Pair
import org.json.JSONArray

/** Told of an ANR: the stack (first, a JSONArray) and the top frame (second), with its duration. */
interface AnrListener {
    fun a(pair: Pair<*, *>?, durationMillis: Long)
}

/** Told when the screen video controller is available, or null when it is not. */
interface ScreenVideoControllerListener {
    fun b(videoController: ScreenVideoController?)
}

/** Identifies the session on the device (a) and at UXCam (b, none while unverified). */
class SessionContext(@JvmField val a: String, @JvmField val b: String?)

/** Records the screen video of a session; b starts it and tells the callback. */
fun interface ScreenVideoController {
    fun b(context: SessionContext, callback: com.uxcam.ScreenVideoCallback)
}

/** Timeline of the session's events: name, time in seconds since the start, and details. */
class EventTimeline {
    val events = java.util.concurrent.CopyOnWriteArrayList<Triple<String, Float, Map<*, *>>>()

    fun b(name: String, timeSeconds: Float, details: Map<*, *>) {
        events.add(Triple(name, timeSeconds, details))
    }
}

/** The screens of the session: the current one (a) and the ANRs seen (d). */
class ScreenTracker {
    @JvmField val d = JSONArray()

    @Volatile
    var screen = ""

    fun a(): String = screen
}

/** Switch value the generated action callbacks read. */
object z0_2 {
    @JvmField
    var f = 0
}
