package com.uxcam.screenaction.models

import android.graphics.RectF

/**
 * Position of an occluded composable, independent of the Compose types.
 */
interface OcclusionLayoutCoordinates {
    val isAttached: Boolean

    fun boundsInWindow(): RectF
}
