package com.uxcam.screenshot.viewocclusion

import android.view.View

/**
 * Wrapper for a view root, used as a key for per-root data.
 */
data class ViewRoot(
    val viewRoot: View
)
