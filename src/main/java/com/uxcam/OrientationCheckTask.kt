/*
 * On each timer tick, reads the foreground activity's configuration orientation and compares it
 * with the shared orientation state from the screenshot module. A change is committed and queued
 * on the controller's action queue only while that state is unlocked and the capture controller's
 * current view is visible.
 */
package com.uxcam

import android.app.Activity
import com.uxcam.datamodel.DataModelFlags
import com.uxcam.internals.CaptureController
import com.uxcam.internals.ScreenChecker
import com.uxcam.screenaction.di.ScreenActionModule
import com.uxcam.screenaction.utils.Util
import com.uxcam.screenshot.di.ScreenshotModule
import java.util.TimerTask

/**
 * Periodically compares the current activity's orientation with the last recorded one
 * and records an orientation-change event (type 10) when it differs.
 */
class OrientationCheckTask(@JvmField val controller: UxcamController) : TimerTask() {
    override fun run() {
        try {
            val currentActivity = Util.currentActivity() as Activity?
            if (!DataModelFlags.enabled || currentActivity == null) {
                return
            }
            val orientation = currentActivity.resources.configuration.orientation
            val orientationState = ScreenshotModule.getInstance().orientationState
            if (orientationState.orientation != orientation && !orientationState.locked) {
                // Lazily creates the shared capture controller from the two module singletons when
                // no instance exists yet.
                if (CaptureController.instance == null) {
                    CaptureController.instance = CaptureController(
                        ScreenshotModule.getInstance(),
                        ScreenActionModule.getInstance()
                    )
                }
                val captureController = CaptureController.instance!!
                // The stored orientation changes only when the view is visible, so a change seen
                // while hidden is detected again on a later tick.
                if (ScreenChecker.isVisible(captureController.currentView())) {
                    orientationState.orientation = orientation
                    controller.actionQueue.addEvent(10, 0F, 0F)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
