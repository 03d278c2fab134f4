package com.uxcam.screenshot.occlusion

/**
 * Apply to all screens by default.
 * If excluded is present, those screens are opted out of using this.
 */
data class DefaultRule(
    val source: Source,
    val kind: OcclusionKind,
    val excluded: Set<ScreenId>,
) : OcclusionRule
