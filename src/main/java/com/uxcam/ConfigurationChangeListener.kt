/*
 * Reacts to device configuration changes by passing orientation handling to a CaptureController
 * singleton, which is created on first use. Nothing happens until the core module is initialized.
 * Exceptions are caught and logged as warnings rather than thrown back to the system callback.
 */
package com.uxcam

import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import android.view.WindowManager
import com.uxcam.internals.CaptureController
import com.uxcam.screenaction.di.ScreenActionModule
import com.uxcam.screenaction.log.Verbose
import com.uxcam.screenshot.di.ScreenshotModule

class ConfigurationChangeListener(val contentProvider: UXCamContentProvider) :
    ComponentCallbacks {

    override fun onConfigurationChanged(newConfig: Configuration) {
        try {
            // Before initialization the change is ignored, and no capture controller is created.
            if (UXCamContentProvider.coreModuleInitialized) {
                // A null context throws at this point, and the exception is handled by the catch
                // block below.
                val display = (contentProvider.context!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
                val rotation = display.rotation
                Verbose.debugD("orientation onConfigurationChanged: $rotation")

                // Create the capture controller if it doesn't exist yet.
                if (CaptureController.instance == null) {
                    // Built from the screenshot and screen action module instances and stored, so
                    // later configuration changes reuse the same controller.
                    CaptureController.instance = CaptureController(
                        ScreenshotModule.getInstance(),
                        ScreenActionModule.getInstance()
                    )
                }
                val captureController: CaptureController = CaptureController.instance!!
                captureController.handleOrientationChange()
                System.currentTimeMillis()
            }
        } catch (e: Exception) {
            Verbose.debugW("UXCamContentProvider Failed to handle configuration change: ${e.message}")
        }
    }

    /**
     * Low-memory events are received but trigger no work.
     */
    override fun onLowMemory() {

    }
}
