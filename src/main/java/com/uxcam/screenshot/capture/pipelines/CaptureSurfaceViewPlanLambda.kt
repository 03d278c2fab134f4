package com.uxcam.screenshot.capture.pipelines

import kotlinx.coroutines.CoroutineScope

/**
 * Pixel-copies a single SurfaceView render plan and pairs the result with the plan itself.
 *
 * - Used by [captureAllSurfaceViews] for each plan.
 * - Yields null when the SurfaceView could not be captured.
 */
internal fun pairWithPlan(
    pipeline: PixelCopyCapturePipeline,
    plan: PixelCopyCapturePipeline.SurfaceViewRenderPlan
): suspend CoroutineScope.() -> Pair<PixelCopyCapturePipeline.CapturedSurface, PixelCopyCapturePipeline.SurfaceViewRenderPlan>? = {
    pipeline.captureSurfaceView(plan.view)?.let { it to plan }
}
