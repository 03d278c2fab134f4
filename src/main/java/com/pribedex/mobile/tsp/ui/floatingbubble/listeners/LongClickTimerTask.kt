/*
 * Runs for DraggableTouchListener's long-click timer. If a long click or drag has already
 * happened, it cancels the listener's timer and clears it.
 */
package com.pribedex.mobile.tsp.ui.floatingbubble.listeners

import java.util.TimerTask

class LongClickTimerTask(val listener: DraggableTouchListener) : TimerTask() {
    override fun run() {
        if (!listener.longClickTriggered && !listener.dragging) {
            LongClickRunnable(listener)
            throw NullPointerException()
        }
        listener.longClickTimer?.cancel()
        listener.longClickTimer = null
    }
}
