package com.uxcam.screenshot.capture

/**
 * Represents scroll movement delta since last capture.
 */
data class ScrollDelta(
    val dx: Float,  // Horizontal scroll delta in pixels
    val dy: Float   // Vertical scroll delta in pixels
)
