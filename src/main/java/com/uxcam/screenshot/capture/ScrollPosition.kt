package com.uxcam.screenshot.capture

/**
 * Represents the current scroll position of content.
 */
data class ScrollPosition(
    val scrollX: Int,
    val scrollY: Int,
    val viewId: Int,  // Identifier for the scrolling view
    val parentScrollableId: Int?  // null for top-level scrollables
)
