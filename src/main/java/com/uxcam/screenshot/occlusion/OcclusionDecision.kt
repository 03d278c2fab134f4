/*
 * Pairs an optional screen-wide effect with an optional view-level effect.
 */
package com.uxcam.screenshot.occlusion

data class OcclusionDecision(
    val fullScreen: FullScreenOcclusion?,
    val viewLevel: ViewLevelOcclusion?
)
