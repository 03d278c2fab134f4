package com.uxcam.internals

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** Told when stopping a session has finished, and whether it succeeded. */
interface SessionStopListener {
    fun a(sessionId: String, success: Boolean)
}

/** A flag: d is set while a stop is in progress. */
class VolatileFlag {
    @Volatile
    var d = false
}

/** Called once a session has been stopped. */
fun interface SessionStoppedCallback {
    fun a()
}

/** The session recorder; a marks a stop in progress. */
class SessionRecorder {
    val a: Any = VolatileFlag()

    companion object {
        /** Finishes a stop: the callback is told. */
        @JvmStatic
        fun b(callback: SessionStoppedCallback) = callback.a()
    }
}

/** Told whether a cancelled stop succeeded. */
fun interface CancelStopResultHandler {
    fun a(success: Boolean)
}

/** The scope (n) that stop results are handed on in. */
class StopResultScope {
    val n = CoroutineScope(SupervisorJob() + Dispatchers.Default)
}

/** Hands a stop result to its handler. */
class StopResultBlock(handler: CancelStopResultHandler, success: Boolean, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> by resultBlock(handler, success)

@Suppress("UNCHECKED_CAST")
private fun resultBlock(handler: CancelStopResultHandler, success: Boolean): Function2<CoroutineScope, Continuation<Unit>, Any?> {
    val block: suspend CoroutineScope.() -> Unit = { handler.a(success) }
    return block as Function2<CoroutineScope, Continuation<Unit>, Any?>
}
