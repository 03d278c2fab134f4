/*
 * Runs one screenshot capture off the main thread and reports the result back on the main thread.
 * captureFrameAsync launches on the IO scope. captureInternal then resolves the output size, works
 * out the occlusion preferences for the screen, builds a FrameCaptureRequest and passes it to the
 * orchestrator. The bitmap, capture method name and returnToPool value go to the callback, and any
 * exception or failed Result becomes three nulls instead.
 */
package com.uxcam.screenshot.capture

import android.app.Activity
import android.graphics.Bitmap
import android.os.Build
import com.uxcam.screenaction.models.ViewRootData
import com.uxcam.screenshot.occlusion.ScreenId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Frame capture adapter - orchestrates screenshot capture pipeline.
 */
internal class FrameCaptureAdapter(
    private val orchestrator: FrameCaptureOrchestrator,
    private val occlusionPreferenceProvider: OcclusionPreferenceProvider?,
    private val snapshotProviderFactory: SnapshotProviderFactory?,
) {
    /**
     * SupervisorJob stops one failed capture coroutine from cancelling the others launched on this
     * scope, and Dispatchers.IO keeps the capture work off the main thread.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun captureFrameAsync(
        activity: Activity,
        viewRoots: List<ViewRootData>,
        targetWidth: Int,
        targetHeight: Int,
        screenName: String?,
        callback: (Bitmap?, String?, Any?) -> Unit,
    ) {
        scope.launch {
            // Async captures pass no occlusion screen name, no previous screen name and no context
            // id, and they always mark the screen context as stable.
            val (bitmap, method, recycle) = captureInternal(
                activity,
                viewRoots,
                targetWidth,
                targetHeight,
                screenName,
                null,
                null,
                null,
                true,
            )
            // The callback runs on the main dispatcher, and the third value is the frame's
            // returnToPool, passed through untyped.
            withContext(Dispatchers.Main) { callback.invoke(bitmap, method, recycle) }
        }
    }

    private suspend fun captureInternal(
        activity: Activity,
        viewRoots: List<ViewRootData>,
        targetWidth: Int,
        targetHeight: Int,
        screenTagName: String?,
        occlusionScreenName: String?,
        previousScreenName: String?,
        screenContextId: Long?,
        isScreenContextStable: Boolean,
    ): Triple<Bitmap?, String?, Any?> {
        // Any exception from size resolution, the repository or the orchestrator is caught here
        // and mapped to the same all-null triple as a failed Result.
        return try {
            val (width, height) = resolveSurfaceSize(activity, targetWidth, targetHeight)

            val occlusionPreferences = occlusionPreferenceProvider?.let { provider ->
                val repository = provider.occlusionDecisionRepository
                // Without a screenTagName, the activity's simple class name becomes the screen
                // key, so an activity class named MainActivity maps to ScreenId("MainActivity").
                val screenId = ScreenId(screenTagName ?: activity.javaClass.simpleName)
                val shouldOccludeScreen = repository.shouldOccludeScreen(screenId)
                // Full-screen occlusion is forced whenever the repository returns any non-null
                // entry for this screen. With no provider, both flags fall back to false.
                val shouldApplyFullscreenOcclusion = repository.getFullScreenOcclusion(screenId) != null
                OcclusionPreferences(
                    occludeAllTextFields = shouldOccludeScreen,
                    forceFullScreenOcclusion = shouldApplyFullscreenOcclusion
                )
            } ?: OcclusionPreferences(false, false)

            val snapshotProvider = snapshotProviderFactory?.create()
            val request = FrameCaptureRequest(
                activity = activity,
                viewRoots = viewRoots,
                hasComposePopups = hasComposePopup(viewRoots),
                targetApi = Build.VERSION.SDK_INT,
                composeComponents = emptyList(),
                requirements = ResourceRequirements(
                    width = width,
                    height = height,
                    config = Bitmap.Config.ARGB_8888,
                ),
                occlusionPreferences = occlusionPreferences,
                screenTagName = screenTagName,
                occlusionScreenName = occlusionScreenName,
                previousScreenName = previousScreenName,
                occlusionSnapshotProvider = snapshotProvider,
                screenContextId = screenContextId,
                isScreenContextStable = isScreenContextStable,
            )

            val result = orchestrator.captureFrame(request)
            // On failure the exception is dropped, and only nulls reach the caller.
            result.fold(
                onSuccess = { frame -> Triple(frame.bitmap, frame.metadata.captureMethod, frame.returnToPool) },
                onFailure = { Triple(null, null, null) },
            )
        } catch (_: Exception) {
            Triple(null, null, null)
        }
    }

    internal companion object {
        /**
         * Explicit targets are used only when both are positive, so 0x1920 is ignored. Next comes
         * the decor view's laid-out size, then the display metrics, and a fixed 1080x1920 if
         * reading the window throws.
         */
        fun resolveSurfaceSize(activity: Activity, targetWidth: Int, targetHeight: Int): Pair<Int, Int> {
            if (targetWidth > 0 && targetHeight > 0) {
                return targetWidth to targetHeight
            }
            return try {
                val decor = activity.window.decorView
                if (decor.width > 0 && decor.height > 0) {
                    decor.width to decor.height
                } else {
                    val metrics = activity.resources.displayMetrics
                    metrics.widthPixels to metrics.heightPixels
                }
            } catch (_: Exception) {
                1080 to 1920
            }
        }

        fun hasComposePopup(viewRoots: List<ViewRootData>): Boolean {
            // A root matches when its view's class name contains both "compose" and "popup",
            // ignoring case. A root whose view lookup throws counts as no match.
            return viewRoots.any { root ->
                try {
                    root.view.javaClass.name.contains("compose", true) &&
                        root.view.javaClass.name.contains("popup", true)
                } catch (_: Exception) {
                    false
                }
            }
        }
    }
}
