package com.uxcam.screenaction.views.occlusion

import android.view.View
import com.uxcam.screenshot.di.ScreenshotModule
import com.uxcam.screenshot.viewocclusion.ViewRoot

/**
 * Tells whether a view is hidden from recordings, so its text is not used as a view name.
 */
interface OccludedViewChecker

class OccludedViewCheckerImpl : OccludedViewChecker {
    fun isOccluded(view: View): Boolean =
        ScreenshotModule.getInstance().sensitiveViewRegistry.getSensitiveViews(ViewRoot(view.rootView)).any { it.view == view }
}
