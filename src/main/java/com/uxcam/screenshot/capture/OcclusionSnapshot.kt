package com.uxcam.screenshot.capture

import android.os.SystemClock

/**
 * Snapshot of all occlusion data at capture time.
 */
data class OcclusionSnapshot(
    val roots: List<OcclusionRootSnapshot>,
    val capturedAtMs: Long = SystemClock.uptimeMillis(), // When snapshot was taken
    
    // Scroll container snapshot
    // Preserves scroll state from moment of occlusion capture
    val scrollSnapshot: ScrollSnapshot? = null,
    
    // WebView occlusion rectangles
    val webViewRects: List<WebViewRectSnapshot>? = null,
    
    // Content dimensions for WebView coordinate processing
    val contentWidth: Float = 0f,
    val contentHeight: Float = 0f
)
