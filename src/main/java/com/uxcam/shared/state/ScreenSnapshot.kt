/*
 * Immutable record of the current screen, its predecessor, stability, and transition occlusion
 * data.
 */
package com.uxcam.shared.state

data class ScreenSnapshot(
    val screenName: String?,
    val previousScreenName: String?,
    val contextId: Long?,
    val isStable: Boolean,
    val transitionCompleteTimeNs: Long,
    val transitionOcclusionSnapshot: TransitionOcclusionSnapshot?
)
