/*
 * Pairs a rectangle with a flag saying whether it blocks gestures.
 */
package com.uxcam.shared.state

import android.graphics.Rect

data class TransitionOcclusionRect(
    val rect: Rect,
    val blockGestures: Boolean
)
