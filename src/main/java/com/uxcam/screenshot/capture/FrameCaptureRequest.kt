package com.uxcam.screenshot.capture

import android.app.Activity
import com.uxcam.screenaction.models.ViewRootData

/**
 * Frame capture request containing activity, view data, and configuration.
 */
data class FrameCaptureRequest(
    val activity: Activity,
    val viewRoots: List<ViewRootData>,
    val scalingFactor: Float = 1.0f,
    val hasComposePopups: Boolean,
    val targetApi: Int,
    val composeComponents: List<Any>,
    val requirements: ResourceRequirements,
    val occlusionPreferences: OcclusionPreferences,
    val screenTagName: String?,
    val occlusionScreenName: String? = null,
    val previousScreenName: String? = null,
    val occlusionSnapshotProvider: OcclusionSnapshotProvider? = null,
    val screenContextId: Long? = null,
    val isScreenContextStable: Boolean = false,
)
