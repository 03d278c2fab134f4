/*
 * Holds the rectangles, scroll offsets and timestamp of one sample.
 */
package com.uxcam.screenshot.capture

data class TimedRectSample(
    val rects: List<ScrollToRect>,
    val scrollX: Int,
    val scrollY: Int,
    val timestampMs: Long,
)
