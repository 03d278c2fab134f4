/*
 * Picks the frame-capture pipeline for each request: PixelCopy when the device profile, the
 * request's target API, the device quirks and the window's secure flag all allow it, and legacy
 * draw otherwise. The device profile is built once, on first use, from the display metrics,
 * ActivityManager memory data and Build fields. It is then stored back into the shared
 * capabilities object so later selectors reuse it. The pipelines are built lazily, and every
 * selection records a telemetry tag giving the chosen path and, for a fallback, the reason.
 */
package com.uxcam.screenshot.capture

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.util.Size
import android.view.WindowManager
import com.uxcam.screenshot.capture.pipelines.LegacyDrawCapturePipeline
import com.uxcam.screenshot.capture.pipelines.PixelCopyCapturePipeline
import java.util.ArrayList
import java.util.Locale

internal class CapturePipelineSelector(
    private val capabilities: FrameCaptureDeviceCapabilities,
    private val telemetry: FrameCaptureTelemetry,
    private val config: OrchestratorConfig
) {

    private val capabilityProfile: CaptureCapabilityProfile by lazy {
        // A profile already stored on the shared capabilities object wins, so the device probing
        // below runs at most once per capabilities instance.
        capabilities.profile?.let { return@lazy it }

        val context = capabilities.appContext
        val cache = capabilities.capabilityCache

        val displayMetrics = context.resources.displayMetrics
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        DeviceInfo(
            apiLevel = Build.VERSION.SDK_INT,
            totalMemoryMB = memoryInfo.totalMem / 1048576,
            screenDensity = displayMetrics.density,
            screenSize = Size(displayMetrics.widthPixels, displayMetrics.heightPixels)
        )

        val supportsPixelCopy = capabilities.supportsPixelCopy()
        // getOrPut writes false into the cache when the key is absent, so this is true only if
        // something else stored true under "surfacecontrol".
        val supportsSurfaceControl = cache.getOrPut("surfacecontrol") { false } as Boolean
        val supportsHardwareAcceleration = capabilities.supportsHardwareAcceleration()

        // Capture size is capped by a texture limit derived from the largest screen dimension
        val maxCaptureSize = try {
            val metrics = context.resources.displayMetrics
            val maxTextureSize = try {
                val currentMetrics = context.resources.displayMetrics
                val maxDimension = maxOf(currentMetrics.widthPixels, currentMetrics.heightPixels)
                val baseSize = when {
                    maxDimension >= 3000 -> 8192
                    maxDimension >= 2000 -> 4096
                    maxDimension >= 1500 -> 2048
                    else -> 1024
                }
                // For a 1080x2400 screen, maxDimension 2400 gives baseSize 4096, and maxOf(4096,
                // 4800) = 4800, so the size below becomes min(4800, 2160) x min(4800, 4800) =
                // 2160x4800.
                maxOf(baseSize, maxDimension * 2)
            } catch (_: Exception) {
                4096
            }
            Size(minOf(maxTextureSize, metrics.widthPixels * 2), minOf(maxTextureSize, metrics.heightPixels * 2))
        } catch (_: Exception) {
            // Any failure while reading the metrics falls back to a fixed 4096x4096 size.
            Size(4096, 4096)
        }

        // PixelCopy takes priority over surface control, which takes priority over legacy draw.
        val preferredMethod = when {
            capabilities.supportsPixelCopy() -> CaptureMethod.PIXEL_COPY
            cache.getOrPut("surfacecontrol") { false } as Boolean -> CaptureMethod.SURFACE_CONTROL_EXPERIMENTAL
            else -> CaptureMethod.LEGACY_DRAW
        }

        val quirks = ArrayList<DeviceQuirk>()
        val manufacturer = Build.MANUFACTURER
        if (manufacturer.equals("samsung", ignoreCase = true)) {
            if (Build.VERSION.SDK_INT < 29) {
                quirks.add(DeviceQuirk.SAMSUNG_HARDWARE_LAYER_ISSUE)
            }
            if (Build.MODEL.lowercase(Locale.ROOT).contains("galaxy")) {
                quirks.add(DeviceQuirk.SAMSUNG_PIXELCOPY_DELAY)
            }
        } else if (!(manufacturer.equals("Google", ignoreCase = true) &&
                    Build.MODEL.contains("Pixel", ignoreCase = true))
        ) {
            when {
                manufacturer.lowercase(Locale.ROOT) in listOf("xiaomi", "redmi", "poco") -> {
                    quirks.add(DeviceQuirk.XIAOMI_SCREENSHOT_RESTRICTION)
                    if (Build.VERSION.SDK_INT >= 29) {
                        quirks.add(DeviceQuirk.MIUI_PERMISSION_OVERLAY)
                    }
                }
                manufacturer.equals("HUAWEI", ignoreCase = true) -> {
                    quirks.add(DeviceQuirk.HUAWEI_GPU_RENDERING_ISSUE)
                    quirks.add(DeviceQuirk.EMUI_SECURE_WINDOW)
                }
                manufacturer.equals("OnePlus", ignoreCase = true) -> {
                    quirks.add(DeviceQuirk.ONEPLUS_CANVAS_CORRUPTION)
                }
                manufacturer.lowercase(Locale.ROOT) in listOf("oppo", "realme", "vivo") -> {
                    quirks.add(DeviceQuirk.COLOR_OS_OVERLAY_RESTRICTION)
                }
            }
        }

        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 31) {
            quirks.add(DeviceQuirk.COMPOSE_RENDERING_DELAY)
        }
        // Samsung devices below API 29 get both this quirk and SAMSUNG_HARDWARE_LAYER_ISSUE, and
        // both are in hasKnownDeviceQuirks, so these devices always take legacy draw.
        if (manufacturer.equals("samsung", ignoreCase = true) && sdkInt <= 28) {
            quirks.add(DeviceQuirk.SURFACE_VIEW_CAPTURE_FAILURE)
        }

        val memoryManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // A low-RAM device gets both HIGH_MEMORY_PRESSURE and LOW_RAM_DEVICE. A memoryClass below
        // 128 alone gives only the first.
        if (memoryManager.isLowRamDevice || memoryManager.memoryClass < 128) {
            quirks.add(DeviceQuirk.HIGH_MEMORY_PRESSURE)
        }
        if ((context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).isLowRamDevice) {
            quirks.add(DeviceQuirk.LOW_RAM_DEVICE)
        }

        val isMediaTek = try {
            val hardware = Build.HARDWARE.lowercase(Locale.ROOT)
            val board = Build.BOARD.lowercase(Locale.ROOT)
            // Any occurrence of the substring "mt" in the lowercased hardware or board name counts
            // as a match.
            hardware.contains("mt") || board.contains("mt") ||
                    hardware.contains("mediatek") || board.contains("mediatek")
        } catch (_: Exception) {
            false
        }
        if (isMediaTek) {
            quirks.add(DeviceQuirk.MEDIATEK_BITMAP_ALLOCATION)
        }

        // API 31 also receives COMPOSE_RENDERING_DELAY from the check above, so it carries two
        // API-based quirks.
        when (Build.VERSION.SDK_INT) {
            29 -> quirks.add(DeviceQuirk.ANDROID_Q_SCOPED_STORAGE)
            30, 31 -> quirks.add(DeviceQuirk.ANDROID_R_PRIVACY_CHANGES)
        }

        val performanceManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryClass = performanceManager.memoryClass
        val lowRamDevice = performanceManager.isLowRamDevice
        val frameIntervalMs = when {
            capabilities.supportsPixelCopy() -> 25L
            capabilities.supportsHardwareAcceleration() -> 35L
            else -> 60L
        }
        val maxFps = when {
            lowRamDevice -> 10.0f
            memoryClass < 128 -> 12.0f
            memoryClass < 256 -> 15.0f
            else -> 20.0f
        }
        // A memoryClass of 192 gives 48 MB, while 256 or more is capped at 50 MB.
        val maxMemoryMb = minOf(memoryClass / 4, 50)
        val expectedCaptureTimeMs = if (capabilities.supportsHardwareAcceleration()) 25.0f else 45.0f
        val performanceProfile =
            PerformanceProfile(frameIntervalMs, maxMemoryMb, expectedCaptureTimeMs, !lowRamDevice, maxFps)

        val profile = CaptureCapabilityProfile(
            supportsPixelCopy,
            supportsSurfaceControl,
            supportsHardwareAcceleration,
            maxCaptureSize,
            preferredMethod,
            quirks,
            performanceProfile
        )
        // This store is what lets the early return at the top of the block skip probing next time.
        // The profile is reported through the capabilities object's own telemetry, not this
        // selector's.
        capabilities.profile = profile
        capabilities.telemetry.recordCapabilities(profile)
        profile
    }

    /**
     * Reading .value in the null check of selectPipeline is what constructs the PixelCopy
     * pipeline.
     */
    val pixelCopyPipeline = lazy<PixelCopyCapturePipeline?> { PixelCopyCapturePipeline(telemetry, config) }
    private val legacyPipeline by lazy { LegacyDrawCapturePipeline(telemetry) }
    private val surfaceControlPipeline by lazy { SurfaceControlCapturePipelineExperimental(telemetry) }

    fun selectPipeline(request: FrameCaptureRequest): FrameCapturePipeline {
        // Build.VERSION_CODES.O is API 26; requests targeting a lower API never use PixelCopy.
        val minRequired = Build.VERSION_CODES.O
        // The first call here triggers the whole lazy device probe.
        val profile = capabilityProfile

        // High-level decision
        val shouldUsePixelCopy = profile.supportsPixelCopy &&
                request.targetApi >= minRequired &&
                !hasKnownDeviceQuirks()

        val isSecure = try {
            val flags = request.activity.window.attributes.flags
            // Infix `and` binds tighter than `!=`, so this tests (flags and FLAG_SECURE) != 0.
            flags and WindowManager.LayoutParams.FLAG_SECURE != 0
        } catch (_: Exception) {
            // If the flags can't be read, PixelCopy is not used
            true
        }

        // All three conditions must hold: PixelCopy allowed by the profile and request, a window
        // that is not secure, and a pipeline instance that exists.
        return if (shouldUsePixelCopy && !isSecure && pixelCopyPipeline.value != null) {
            telemetry.recordTag("PixelCopy", "Device supports PixelCopy and request is compatible")
            pixelCopyPipeline.value!!
        } else {
            legacyPipeline.also {
                telemetry.recordTag("LegacyDraw", buildString {
                    append("Fallback to Legacy: ")
                    append(
                        when {
                            !profile.supportsPixelCopy -> "PixelCopy not supported"
                            request.targetApi < minRequired -> "API level too low"
                            hasKnownDeviceQuirks() -> "Known device quirks"
                            else -> "Unknown reason"
                        }
                    )
                })
            }
        }
    }

    /**
     * Only these three quirks force legacy draw; others such as SAMSUNG_PIXELCOPY_DELAY or
     * COMPOSE_RENDERING_DELAY still allow PixelCopy.
     */
    private fun hasKnownDeviceQuirks(): Boolean {
        return capabilityProfile.knownQuirks.any {
            it in listOf(
                DeviceQuirk.PIXEL_COPY_TIMEOUT,
                DeviceQuirk.SAMSUNG_HARDWARE_LAYER_ISSUE,
                DeviceQuirk.SURFACE_VIEW_CAPTURE_FAILURE
            )
        }
    }
}
