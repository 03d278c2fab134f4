/*
 * Groups device and screen traits into one immutable value.
 */
package com.uxcam.screenshot.capture

import android.os.Build
import android.util.Size

/**
 * Manufacturer and model default to the running device's Build values; callers must supply the
 * other fields.
 */
data class DeviceInfo(
    val manufacturer: String = Build.MANUFACTURER,
    val model: String = Build.MODEL,
    val apiLevel: Int,
    val totalMemoryMB: Long,
    val screenDensity: Float,
    val screenSize: Size
)
