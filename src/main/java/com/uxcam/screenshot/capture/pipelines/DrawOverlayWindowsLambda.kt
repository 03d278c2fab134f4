package com.uxcam.screenshot.capture.pipelines

import android.view.View
import com.uxcam.screenshot.capture.FrameCaptureRequest
import kotlinx.coroutines.CoroutineScope

/**
 * Resolves the activity's decorView and classifies the view roots to draw for the request.
 *
 * @return The decorView paired with the classified view roots.
 */
internal fun resolveAndClassifyOverlays(
    pipeline: PixelCopyCapturePipeline,
    request: FrameCaptureRequest
): suspend CoroutineScope.() -> Pair<View, List<PixelCopyCapturePipeline.ClassifiedViewRoot>> = {
    val decorView = request.activity.window.peekDecorView() ?: request.activity.window.decorView
    decorView to pipeline.classifyViewRoots(request, decorView)
}
