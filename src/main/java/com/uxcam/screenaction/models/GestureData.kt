package com.uxcam.screenaction.models

/**
 * A gesture at screen position (x, y); a long press is reported as gesture type 2.
 */
class GestureData(val x: Int, val y: Int, private val longPress: Boolean = false) {
    fun isLongPress(): Boolean = longPress
}
