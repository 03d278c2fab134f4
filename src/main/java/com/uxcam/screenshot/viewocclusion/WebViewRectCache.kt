package com.uxcam.screenshot.viewocclusion

import com.uxcam.screenshot.capture.WebViewRectSnapshot

/** Interface for WebView rect caching */
interface WebViewRectCache {
  /** Store a WebView rect snapshot in the cache */
  fun put(webViewId: Int, snapshot: WebViewRectSnapshot)
  
  /** Retrieve a WebView rect snapshot from the cache */
  fun get(webViewId: Int): WebViewRectSnapshot?
}
