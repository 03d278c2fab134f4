package com.uxcam.screenshot.occlusion

/**
 * Applied only on a specific screen.
 */
data class ScreenRule(
    val source: Source,
    val kind: OcclusionKind,
    val screen: ScreenId
) : OcclusionRule
