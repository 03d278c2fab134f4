package app.session

import com.uxcam.internals.rl
import com.uxcam.internals.rp
import com.uxcam.internals.rq
import com.uxcam.internals.xx
import com.uxcam.screenaction.log.Verbose
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CancelStopListener(val repository: rq, val completionHandler: rl) : xx {
    override fun a(sessionId: String, wasCancelled: Boolean) {
        Verbose.i("[CANCEL_GATEWAY] Stop completed for session $sessionId, success=$wasCancelled (no upload)", Verbose.LogTag.SESSION)
        // The stop result is passed on through repository.n's coroutine scope; nothing is uploaded
        // from this path.
        repository.n.launch(block = rp(completionHandler, wasCancelled, null) as suspend CoroutineScope.() -> Unit)
    }
}
