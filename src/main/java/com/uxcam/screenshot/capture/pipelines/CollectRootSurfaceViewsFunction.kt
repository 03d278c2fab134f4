package com.uxcam.screenshot.capture.pipelines

import android.view.SurfaceView
import android.view.View
import com.uxcam.screenshot.helper.SurfaceViewFinder

/**
 * Walks the view hierarchy under a root with [finder] to enumerate the SurfaceViews
 * whose content will be included in the captured frame.
 *
 * @return The enumerated SurfaceViews.
 */
internal fun collectSurfaceViews(finder: SurfaceViewFinder): (View) -> List<SurfaceView> = { root: View ->
    val found = mutableListOf<SurfaceView>()
    finder.collectSurfaceViews(root, found)
    found
}
