/*
 * Describes what a device can do for screen capture: which capture paths it supports, its largest
 * bitmap size, the method to prefer, known quirks and performance traits.
 */
package com.uxcam.screenshot.capture

import android.util.Size
import java.util.ArrayList

/**
 * knownQuirks is a mutable list held by reference, so copies of this profile share it.
 */
data class CaptureCapabilityProfile(val supportsPixelCopy: Boolean,
                                             val supportsSurfaceControl: Boolean,
                                             val supportsHardwareAcceleration: Boolean,
                                             val maxBitmapSize: Size,
                                             val optimalCaptureMethod: CaptureMethod,
                                             val knownQuirks: ArrayList<DeviceQuirk>,
                                             val performanceCharacteristics: PerformanceProfile)
