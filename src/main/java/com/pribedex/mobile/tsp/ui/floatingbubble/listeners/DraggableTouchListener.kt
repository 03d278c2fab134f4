/*
 * Handles touch events on a view. It records the raw screen position at touch-down, and on release
 * it cancels and clears any pending long-click timer. It performs a click only if neither a long
 * click nor a drag happened. LongClickTimerTask reads and clears the public flags and timer.
 */
package com.pribedex.mobile.tsp.ui.floatingbubble.listeners

import android.view.MotionEvent
import android.view.View
import java.util.Timer

class DraggableTouchListener : View.OnTouchListener {
    var dragging = false
    var touchDownX = 0
    var touchDownY = 0
    var lastX = 0
    var lastY = 0
    var longClickTriggered = false
    var longClickTimer: Timer? = null

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = motionEvent.rawX.toInt()
                touchDownY = motionEvent.rawY.toInt()
                throw NullPointerException()
            }
            MotionEvent.ACTION_UP -> {
                longClickTimer?.cancel()
                longClickTimer = null
                if (!longClickTriggered && !dragging) {
                    view.performClick()
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (!dragging) {
                    throw NullPointerException()
                }
            }
        }
        // Returning true consumes each event, so this view keeps receiving the rest of the
        // gesture.
        return true
    }
}
