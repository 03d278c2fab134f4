package com.uxcam.screenshot.ai

import androidx.annotation.Keep

/**
 * Alias that inherits all behaviour from the fallback engine, detecting nothing.
 */
@Keep
@Deprecated(message = "Use ScreenshotFallbackAITextOcclusionEngine instead")
class NoOpAITextOcclusionEngine : ScreenshotFallbackAITextOcclusionEngine()
