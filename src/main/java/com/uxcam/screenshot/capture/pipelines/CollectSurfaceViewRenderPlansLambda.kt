package com.uxcam.screenshot.capture.pipelines

import android.view.View
import com.uxcam.screenshot.helper.SurfaceViewFinder
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the SurfaceView render plans for the given roots.
 *
 * @return Render plans for the SurfaceViews found under the roots.
 */
internal fun resolveRenderPlans(
    pipeline: PixelCopyCapturePipeline,
    roots: ArrayList<View>
): suspend CoroutineScope.() -> List<PixelCopyCapturePipeline.SurfaceViewRenderPlan> = {
    val surfaceViewFinder = SurfaceViewFinder()
    pipeline.collectRenderPlans(
        roots,
        collectSurfaceViews(surfaceViewFinder),
        buildSurfaceViewRenderPlan(pipeline)
    )
}
