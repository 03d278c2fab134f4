package com.uxcam.screenshot.helper

import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup

/**
 * Collects the shown SurfaceViews below a view, depth first.
 */
class SurfaceViewFinder {
    fun collectSurfaceViews(view: View, out: MutableList<SurfaceView>) {
        if (!view.isShown) return
        if (view is SurfaceView) out.add(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) collectSurfaceViews(view.getChildAt(i), out)
    }
}
