package com.uxcam.screenshot.capture

import com.uxcam.screenaction.models.ViewRootData

/**
 * Immutable snapshot of a root with its occlusion rects.
 */
data class OcclusionRootSnapshot(
    val rootData: ViewRootData,
    val rects: List<OcclusionRectSnapshot>
)
