package app.session

import com.uxcam.internals.SessionRecorder
import com.uxcam.internals.SessionStopListener
import com.uxcam.internals.SessionStoppedCallback
import com.uxcam.internals.VolatileFlag

class RecordingStopListener(val recorder: SessionRecorder, val finishOnSuccess: Boolean, val callback: SessionStoppedCallback) : SessionStopListener {
    override fun a(sessionId: String, wasStopped: Boolean) {
        (recorder.a as VolatileFlag).d = false
        // The flag on recorder.a is cleared for every stop result; SessionRecorder.b receives the
        // callback only when the stop succeeded and finishOnSuccess is set.
        if (wasStopped && finishOnSuccess) {
            SessionRecorder.b(callback)
        }
    }
}
