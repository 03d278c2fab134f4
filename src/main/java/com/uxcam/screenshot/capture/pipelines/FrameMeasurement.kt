package com.uxcam.screenshot.capture.pipelines

import com.uxcam.screenshot.capture.OcclusionSnapshot
import com.uxcam.screenshot.capture.WebViewRectSnapshot
import kotlinx.coroutines.Deferred

/**
 * Encapsulates snapshot measurement state.
 * Holds the occlusion snapshot and all contextual data needed for compensation.
 */
internal data class FrameMeasurement(
  val snapshot: OcclusionSnapshot?,
  val beforeScrollPositions: Map<Int, Pair<Int, Int>>,
  val measuredAtMs: Long,
  val ancestryByViewId: Map<Int, List<Int>>,
  val webViewDeferred: Deferred<List<WebViewRectSnapshot>?>?
)
