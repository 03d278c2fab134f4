/*
 * Wraps one stop notification as a Runnable so it can be posted to an executor and delivered
 * later.
 */
package app.session

import com.uxcam.internals.SessionStopListener

class ListenerNotifyTask(val listener: SessionStopListener, val finishedSessionId: String, val success: Boolean) : Runnable {
    override fun run() {
        listener.a(finishedSessionId, success)
    }
}
