/*
 * Reports a stop that ends without any upload: it logs the outcome and hands it to
 * completionHandler through a coroutine.
 */
package app.session

import com.uxcam.internals.CancelStopResultHandler
import com.uxcam.internals.SessionStopListener
import com.uxcam.internals.StopResultBlock
import com.uxcam.internals.StopResultScope
import com.uxcam.screenaction.log.Verbose
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CancelStopListener(val repository: StopResultScope, val completionHandler: CancelStopResultHandler) : SessionStopListener {
    override fun a(sessionId: String, wasCancelled: Boolean) {
        Verbose.i("[CANCEL_GATEWAY] Stop completed for session $sessionId, success=$wasCancelled (no upload)", Verbose.LogTag.SESSION)
        // The StopResultBlock runs on the scope in repository.n, so a() returns before the handler
        // sees wasCancelled.
        repository.n.launch(block = StopResultBlock(completionHandler, wasCancelled, null) as suspend CoroutineScope.() -> Unit)
    }
}
