package com.uxcam.screenshot.capture.pipelines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Pixel-copies every SurfaceView render plan concurrently and returns the successful
 * captures paired with their plans. Plans whose capture yields null are filtered out
 * of the returned list.
 */
internal fun captureAllSurfaceViews(
    pipeline: PixelCopyCapturePipeline,
    plans: List<PixelCopyCapturePipeline.SurfaceViewRenderPlan>
): suspend CoroutineScope.() -> List<Pair<PixelCopyCapturePipeline.CapturedSurface, PixelCopyCapturePipeline.SurfaceViewRenderPlan>> = {
    plans.map { plan ->
        async(block = pairWithPlan(pipeline, plan))
    }.awaitAll().filterNotNull()
}
