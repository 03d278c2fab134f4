package com.uxcam.screenshot.occlusion

/**
 * Occlusion effects that operate at the screen level.
 */
sealed interface FullScreenOcclusion : OcclusionKind
