/*
 * Wraps gatherRenderPlans as a (root, surfaceView) lambda that resolveRenderPlans hands to
 * collectRenderPlans.
 */
package com.uxcam.screenshot.capture.pipelines

import android.view.SurfaceView
import android.view.View

internal fun buildSurfaceViewRenderPlan(pipeline: PixelCopyCapturePipeline) = { root: View, surfaceView: SurfaceView ->
    pipeline.gatherRenderPlans(root, surfaceView)
}
