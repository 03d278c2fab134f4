package com.uxcam.screenshot.capture

/**
 * Complete pipeline recommendations with alternatives
 */
data class PipelineRecommendations(
    val primaryRecommendation: PipelineRecommendation,
    val alternatives: List<PipelineRecommendation>,
    val deviceProfile: DeviceCapabilityProfile
)
