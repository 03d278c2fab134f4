package com.uxcam.screenshot.capture

/**
 * Performance characteristics of a pipeline method
 */
data class PerformanceProfile(
    val averageCaptureTimeMs: Long,
    val memoryUsageMB: Int,
    val cpuUsagePercent: Float,
    val supportsHighFrameRate: Boolean,
    val recommendedFrameRate: Float
)
