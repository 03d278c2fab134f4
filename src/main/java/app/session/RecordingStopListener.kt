package app.session

import com.uxcam.internals.bh
import com.uxcam.internals.tm
import com.uxcam.internals.u
import com.uxcam.internals.xx

class RecordingStopListener(val recorder: bh, val finishOnSuccess: Boolean, val callback: u) : xx {
    override fun a(sessionId: String, wasStopped: Boolean) {
        (recorder.a as tm).d = false
        // The flag on recorder.a is cleared for every stop result; bh.b receives the callback only
        // when the stop succeeded and finishOnSuccess is set.
        if (wasStopped && finishOnSuccess) {
            bh.b(callback)
        }
    }
}
