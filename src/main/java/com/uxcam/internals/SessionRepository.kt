package com.uxcam.internals

import com.uxcam.screenaction.utils.SessionTimeRegistry
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/**
 * One recorded session: its id, start time and the events logged in it.
 */
class SessionHandle(val id: String, val startTimeMs: Long) {
    val events = CopyOnWriteArrayList<Pair<String, Map<String, Any?>>>()
}

/**
 * The session of this process that is being recorded, if any.
 */
class SessionRepository {
    @Volatile
    var current: SessionHandle? = null
        private set

    fun start(): SessionHandle =
        SessionHandle(UUID.randomUUID().toString(), System.currentTimeMillis()).also {
            current = it
            SessionTimeRegistry.session = it
        }

    fun end(): SessionHandle? {
        val session = current ?: return null
        current = null
        SessionTimeRegistry.session = null
        return session
    }
}
