package com.uxcam

import com.uxcam.internals.SessionRepository

/**
 * Feeds the actions seen on screen (gestures, orientation changes) into the current session.
 */
class UxcamController(private val sessionRepository: SessionRepository) {
    val actionQueue = ActionQueue()

    inner class ActionQueue {
        /** Logs an action of the given type at screen position (x, y); dropped when no session records. */
        fun addEvent(type: Int, x: Float, y: Float) {
            sessionRepository.current?.events?.add("action" to mapOf("type" to type, "x" to x, "y" to y))
        }
    }
}
