/*
 * Uses the already-created decor view, or makes Android create one if none exists yet, then pairs
 * the view roots classified from it with its window token; either half may be null.
 */
package com.uxcam.screenshot.capture.pipelines

import android.os.IBinder
import com.uxcam.screenshot.capture.FrameCaptureRequest

internal fun PixelCopyCapturePipeline.resolveBaseSurfaceRenderPlan(
    request: FrameCaptureRequest
): Pair<List<PixelCopyCapturePipeline.ClassifiedViewRoot>?, IBinder?> {
    val decorView = request.activity.window.peekDecorView() ?: request.activity.window.decorView
    val roots = classifyViewRoots(request, decorView)
    val token = decorView.windowToken
    return roots to token
}
