package com.uxcam.screenshot.screenshotTaker

import android.graphics.Rect

/**
 * Link to a cross-platform UI layer (Flutter) that reports the areas to hide itself; its plugin sets
 * the listener.
 */
open class CrossPlatformDelegate {
    var listener: Listener? = null

    fun interface Listener {
        fun requestOcclusionRects(callback: OcclusionReadyCallback)
    }
}

class FlutterDelegate : CrossPlatformDelegate()

fun interface OcclusionReadyCallback {
    fun onRectsReady(rects: List<Rect>)
}
