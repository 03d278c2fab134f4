package com.uxcam.screenshot.capture

/**
 * Occlusion rects for one WebView, with scroll offset and timestamped samples.
 */
data class WebViewRectSnapshot(
    val webViewId: Int,
    val rects: List<ScrollToRect>,
    val url: String?,
    val scrollX: Int,
    val scrollY: Int,
    val capturedAtMs: Long,
    val isFallback: Boolean,
    val samples: List<TimedRectSample>,
) {
    /** This snapshot handed out again from the cache in place of a fresh scan. */
    fun asFallback(): WebViewRectSnapshot = copy(isFallback = true)
}
