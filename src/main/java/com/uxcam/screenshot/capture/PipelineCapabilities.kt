package com.uxcam.screenshot.capture

import android.graphics.Bitmap

/**
 * Capabilities and constraints of a pipeline method
 */
data class PipelineCapabilities(
    val supportsHardwareAcceleration: Boolean = false,
    val supportsAsyncCapture: Boolean = false,
    val maxBitmapSize: ScreenSize,
    val supportedConfigs: List<Bitmap.Config>? = null,
    val requiresMainThread: Boolean = false
)
