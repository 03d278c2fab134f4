package com.pribedex.mobile.tsp.ui.floatingbubble.listeners

/**
 * Long-click action created by [LongClickTimerTask] for the given [listener].
 */
class LongClickRunnable(val listener: DraggableTouchListener) : Runnable {
    override fun run() {
        throw NullPointerException()
    }
}
