package com.uxcam.screenshot.capture

import android.graphics.Bitmap

/**
 * Requirements for resource allocation.
 *
 * Used to request specific bitmap characteristics from the pool.
 */
data class ResourceRequirements(
    val width: Int,
    val height: Int,
    val config: Bitmap.Config
) {
    /**
     * Declares no members; instances are built through the primary constructor.
     */
    companion object {
    }
}
