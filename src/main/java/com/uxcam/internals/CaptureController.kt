package com.uxcam.internals

import android.view.View
import com.uxcam.screenaction.di.ScreenActionModule
import com.uxcam.screenaction.utils.Util
import com.uxcam.screenshot.di.ScreenshotModule

/**
 * Keeps the occlusion state in step with the screen: on a rotation the auto-found sensitive views
 * are dropped, to be found again at their new positions, and the new orientation is recorded.
 */
class CaptureController(
    private val screenshotModule: ScreenshotModule,
    @Suppress("unused") private val screenActionModule: ScreenActionModule,
) {
    fun currentView(): View? = Util.currentActivity()?.window?.decorView

    fun handleOrientationChange() {
        screenshotModule.sensitiveViewRegistry.clearViewInstances()
        Util.currentActivity()?.let { screenshotModule.orientationState.orientation = it.resources.configuration.orientation }
    }

    companion object {
        @JvmField
        @Volatile
        var instance: CaptureController? = null
    }
}

object ScreenChecker {
    @JvmStatic
    fun isVisible(view: View?): Boolean = view != null && view.isShown
}
