package com.uxcam.screenshot.capture

import android.graphics.Rect
import android.graphics.RectF
import android.util.Size

/**
 * How a frame is captured.
 */
enum class CaptureMethod {
    PIXEL_COPY,
    SURFACE_CONTROL_EXPERIMENTAL,
    LEGACY_DRAW,
}

typealias PipelineMethod = CaptureMethod

typealias DeviceCapabilityProfile = CaptureCapabilityProfile

typealias ScreenSize = Size

/** An occlusion rect in screen coordinates, from a WebView or a cross-platform layer. */
typealias ScrollToRect = RectF

typealias CrossPlatformOcclusionRect = Rect

/**
 * Times one capture step; stop() gives the milliseconds since the timer was made.
 */
interface CaptureTimer {
    fun stop(): Long
}

internal class CaptureTimeoutException(message: String, cause: Throwable?) : Exception(message, cause)

/**
 * Device traits known to break or slow down a capture path.
 */
enum class DeviceQuirk {
    PIXEL_COPY_TIMEOUT,
    SAMSUNG_HARDWARE_LAYER_ISSUE,
    SAMSUNG_PIXELCOPY_DELAY,
    SURFACE_VIEW_CAPTURE_FAILURE,
    XIAOMI_SCREENSHOT_RESTRICTION,
    MIUI_PERMISSION_OVERLAY,
    HUAWEI_GPU_RENDERING_ISSUE,
    EMUI_SECURE_WINDOW,
    ONEPLUS_CANVAS_CORRUPTION,
    COLOR_OS_OVERLAY_RESTRICTION,
    COMPOSE_RENDERING_DELAY,
    HIGH_MEMORY_PRESSURE,
    LOW_RAM_DEVICE,
    MEDIATEK_BITMAP_ALLOCATION,
    ANDROID_Q_SCOPED_STORAGE,
    ANDROID_R_PRIVACY_CHANGES,
}
