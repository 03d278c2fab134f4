package com.uxcam.screenshot.state

import android.graphics.Rect
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Screen areas to hide in the next frame only, and the map found on the screen.
 */
class ScreenshotStateHolder {
    val occludedRects = CopyOnWriteArrayList<Rect>()
    var googleMap: Any? = null

    fun getOccludedRects(): List<Rect> = occludedRects

    fun clearOccludedRects() {
        occludedRects.clear()
    }
}
