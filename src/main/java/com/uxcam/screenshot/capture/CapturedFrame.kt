package com.uxcam.screenshot.capture

import android.graphics.Bitmap

/**
 * Data class equals and copy work on the Bitmap reference, not its pixels.
 */
data class CapturedFrame(
    val bitmap: Bitmap,
    val timestamp: Long,
    val metadata: FrameMetadata,
    // Transport-agnostic occlusion rects
    val crossPlatformOcclusionRects: List<CrossPlatformOcclusionRect> = emptyList(),
    // Snapshot-based occlusions
    val occlusionSnapshot: OcclusionSnapshot? = null,
    // Optional recycler for the bitmap once downstream is finished
    val returnToPool: ((Bitmap) -> Unit)? = null
)
