package com.uxcam.screenshot.capture.pipelines

import com.uxcam.screenshot.capture.OcclusionSnapshot

/**
 * Result of applying scroll delta compensation to an occlusion snapshot.
 *
 * @property snapshot The resulting snapshot, if any.
 * @property maxDeltaMagnitude The largest delta magnitude applied.
 * @property requiresRecapture Whether a recapture is required.
 */
internal data class CompensationResult(
  val snapshot: OcclusionSnapshot?,
  val maxDeltaMagnitude: Float,
  val requiresRecapture: Boolean
)
