package com.uxcam.screenshot.capture

import android.graphics.RectF
import com.uxcam.screenshot.viewocclusion.Source

/**
 * Immutable snapshot of an occlusion rectangle.
 */
data class OcclusionRectSnapshot(
    val viewId: Int,
    val windowRect: android.graphics.RectF,
    val screenRect: android.graphics.RectF,
    val source: Source,
    val viewClassName: String
)
