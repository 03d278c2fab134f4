package com.uxcam.screenshot.capture.pipelines

import android.view.SurfaceView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Reads a SurfaceView's visibility, size, and on-screen location in one hop.
 *
 * Used by captureSurfaceView; the location is only read when the view is shown
 * and has a positive size.
 */
internal fun readSurfaceViewBounds(
    shown: Ref.BooleanRef,
    view: SurfaceView,
    width: Ref.IntRef,
    height: Ref.IntRef,
    surfaceLoc: IntArray
): suspend CoroutineScope.() -> Unit = {
    shown.element = view.isShown
    width.element = view.width
    height.element = view.height
    if (shown.element && width.element > 0 && height.element > 0) view.getLocationOnScreen(surfaceLoc)
    Unit
}
