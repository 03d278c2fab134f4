package com.uxcam.screenshot.capture

/**
 * Configuration for the frame capture orchestrator.
 */
data class OrchestratorConfig(
    // Timeout for frame capture operations
    // Default: 5 seconds
    val captureTimeoutMs: Long = 5000L,
    
    // Timeout for fallback capture path
    // Default: 3 seconds
    val fallbackTimeoutMs: Long = 3000L,
    
    // Enable fallback capture strategies
    // When true: Use fallback bitmap generation if primary capture fails (default)
    val enableFallback: Boolean = true,
    
    // Maximum dimensions for fallback downscaling
    // Default: 1080x1920
    val fallbackMaxWidth: Int = 1080,
    val fallbackMaxHeight: Int = 1920,

    // Maximum pool size in bytes
    // Default: 100MB
    val maxPoolSizeBytes: Long = 100 * 1024 * 1024L,  // 100MB
    
    // Enable occlusion processing
    // When false: Skip occlusion masking
    // When true: Normal occlusion processing (default)
    val enableOcclusionProcessing: Boolean = true,
    
    // Enable scroll delta compensation for gesture alignment
    // When true: Compensate touch coordinates based on scroll deltas
    // When false: Use raw touch coordinates
    val enableScrollDeltaCompensation: Boolean = true,
    
    // Maximum compensation offset in pixels
    val maxCompensationPx: Int = 100,
    
    // Enable velocity gating to suppress false masks at high scroll speeds
    // When true: Apply safety gating based on scroll velocity
    // When false: Always apply masks
    val enableVelocityGating: Boolean = true,
    
    // Velocity threshold for safety gating (pixels per millisecond)
    // Default: 1.25 px/ms
    val velocityThresholdPxPerMs: Float = 1.25f,

    // Fixed timeout for occlusion gating at velocity thresholds
    val gatingTimeoutMs: Long = 200L,

)
