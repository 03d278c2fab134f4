package com.uxcam.screenshot.capture

/**
 * Recommendation for the optimal pipeline method
 */
data class PipelineRecommendation(
    val method: PipelineMethod,
    val confidence: Float,           // 0.0 to 1.0
    val reasons: List<String>,
    val estimatedPerformance: PerformanceProfile
)
