/*
 * Answers device capability checks, computing each answer once per instance and keeping it in
 * capabilityCache under a string key. The cached Any is cast back to Boolean on every read.
 */
package com.uxcam.screenshot.capture

import android.app.ActivityManager
import android.content.Context
import android.os.Build

/**
 * Device capability detection and caching service.
 */
class FrameCaptureDeviceCapabilities(context: Context, internal val telemetry: FrameCaptureTelemetry) {

    internal val appContext: Context = context.applicationContext

    internal val capabilityCache = mutableMapOf<String, Any>()
    internal var profile: CaptureCapabilityProfile? = null

    fun supportsHardwareAcceleration(): Boolean =
        capabilityCache.getOrPut("hardware_acceleration") {
            try {
                val am = appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                // A failed service lookup or cast yields false, which is cached just like a real
                // answer.
                am.deviceConfigurationInfo.reqGlEsVersion >= 131072
            } catch (_: Exception) {
                false
            }
        } as Boolean

    fun supportsPixelCopy(): Boolean =
        capabilityCache.getOrPut("pixelcopy") {
            val apiLevel = Build.VERSION.SDK_INT
            val manufacturer = Build.MANUFACTURER
            val manufacturerCompatible =
                !(manufacturer.equals("HUAWEI", true) && apiLevel <= 28)
            manufacturerCompatible
        } as Boolean
}
