package com.uxcam.screenshot.capture

import com.uxcam.screenshot.di.ScreenshotModule
import com.uxcam.screenshot.screenshotTaker.CrossPlatformDelegate

/**
 * The cross-platform delegate registered with the screenshot module, if any.
 */
internal object FrameCaptureOrchestratorCrossPlatformBridge : () -> CrossPlatformDelegate? {
    override fun invoke(): CrossPlatformDelegate? = ScreenshotModule.getInstance().flutterDelegate
}
