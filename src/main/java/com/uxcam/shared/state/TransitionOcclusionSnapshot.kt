/*
 * Groups occlusion rectangles kept separately for views and for Compose content.
 */
package com.uxcam.shared.state

data class TransitionOcclusionSnapshot(
    val viewRects: List<TransitionOcclusionRect>,
    val composeRects: List<TransitionOcclusionRect>
)
