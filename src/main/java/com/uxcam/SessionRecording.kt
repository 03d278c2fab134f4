package com.uxcam

import com.uxcam.internals.EventTimeline
import com.uxcam.internals.ScreenTracker
import com.uxcam.internals.SessionContext
import com.uxcam.screenaction.log.Verbose

/**
 * The recording of one session: its screens (g), event timeline (j) and identity (d); p is when
 * the recording started.
 */
class SessionRecording(@JvmField val d: SessionContext) {
    @JvmField val g = ScreenTracker()
    @JvmField val j: Any = EventTimeline()

    /** The recording could not start. */
    fun c(error: Throwable) {
        Verbose.debugE("Recording of session ${d.a} failed: ${error.message}", Verbose.LogTag.SCREEN_RECORDING)
    }

    companion object {
        @JvmField
        @Volatile
        var p = 0L
    }
}

/** Callback of a started screen video, for the recording it belongs to. */
class ScreenVideoCallback(@JvmField val controller: SessionRecording)
