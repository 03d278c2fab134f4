/*
 * Builds an OcclusionSnapshotProvider that gathers occlusion data for a frame capture request. The
 * blocking path adds the decor view as a root when the request has none, scans each ViewGroup root
 * for sensitive views into the registry, then asks the OcclusionProcessor for a snapshot. The
 * suspending path scans roots on the main dispatcher and, when the feature flag is on and a
 * WebView scanner exists, collects WebView rectangles. It then attaches them to the processor's
 * prepared snapshot. Exceptions turn into null results instead of propagating.
 */
package com.uxcam.screenshot.capture

import android.graphics.Rect
import android.view.ViewGroup
import com.uxcam.screenaction.models.ViewRootData
import com.uxcam.screenshot.occlusion.OcclusionDecisionRepository
import com.uxcam.screenshot.occlusion.ScreenId
import com.uxcam.screenshot.viewocclusion.SensitiveViewRegistry
import com.uxcam.screenshot.viewocclusion.SensitiveViewScanner
import com.uxcam.screenshot.viewocclusion.ViewRoot
import com.uxcam.screenshot.viewocclusion.WebViewOcclusionScanner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Every collaborator except the processor is nullable: sensitive-view scanning needs both scanner
 * and registry, and the screen pause flag defaults to false without a repository.
 */
internal class SnapshotProviderFactory(
    private val occlusionProcessor: OcclusionProcessor,
    private val sensitiveViewScanner: SensitiveViewScanner?,
    private val sensitiveViewRegistry: SensitiveViewRegistry?,
    private val occlusionDecisionRepository: OcclusionDecisionRepository?,
    private val webViewOcclusionScanner: WebViewOcclusionScanner?,
) {

    fun create(): OcclusionSnapshotProvider = object : OcclusionSnapshotProvider {

        override fun captureSnapshot(request: FrameCaptureRequest): OcclusionSnapshot? {
            return try {
                // Normalization runs before scanning so that a request with no roots still has its
                // decor view scanned and captured.
                val normalizedRequest = withDecorViewRoot(request)
                scanViewRoots(normalizedRequest)
                occlusionProcessor.captureSnapshot(normalizedRequest)
            } catch (_: Exception) {
                // Any exception from normalization, scanning or the processor yields no snapshot
                // instead of a thrown error.
                null
            }
        }

        override suspend fun awaitSnapshot(request: FrameCaptureRequest): List<WebViewRectSnapshot>? {
            // Both the feature flag and a WebView scanner are required; otherwise no WebView rects
            // are reported.
            return if (FrameCaptureFeatureFlags.isFeatureEnabled("webview_occlusion_new_pipeline_enabled")
                && webViewOcclusionScanner != null
            ) {
                scanWebViews(request)
            } else {
                null
            }
        }

        override suspend fun awaitSnapshotInternal(request: FrameCaptureRequest): OcclusionSnapshot? {
            return try {
                // The request is used as given here, without the decor-view fallback; if the
                // scanner or registry is absent the main-thread scan is skipped and the remaining
                // steps still run.
                sensitiveViewScanner?.let { scanner ->
                    val registry = sensitiveViewRegistry ?: return@let
                    // View hierarchy must be scanned on the main thread
                    withContext(Dispatchers.Main.immediate) {
                        try {
                            // The screen tag falls back to the activity's simple class name when
                            // the request has none.
                            val screenTag = request.screenTagName
                                ?: request.activity.javaClass.simpleName
                            val capturePaused =
                                occlusionDecisionRepository?.shouldOccludeScreen(ScreenId(screenTag)) ?: false
                            for (rootData in request.viewRoots) {
                                try {
                                    // Non-ViewGroup roots are skipped, and a failure on one root
                                    // is contained so later roots are still scanned.
                                    val root = rootData.view as? ViewGroup ?: continue
                                    val sensitiveViews = scanner.scanSensitiveViews(root, capturePaused)
                                    // Results are stored under the root's topmost view
                                    // (root.rootView), not under root itself.
                                    registry.setSensitiveViews(ViewRoot(root.rootView), sensitiveViews)
                                    registry.removeView(root)
                                } catch (_: Exception) {
                                    // skip this root — never crash the screenshot pipeline
                                }
                            }
                        } catch (_: Exception) {
                            // scanning failure is non-fatal
                        }
                    }
                }

                val webViewRects = if (FrameCaptureFeatureFlags.isFeatureEnabled(
                        "webview_occlusion_new_pipeline_enabled")
                ) {
                    webViewOcclusionScanner?.let { scanWebViews(request) }
                } else {
                    null
                }

                // A null prepared snapshot stays null; otherwise the WebView rects, possibly null,
                // replace the copy's webViewRects field.
                occlusionProcessor.prepareSnapshot(request)
                    ?.let { it.copy(webViewRects = webViewRects) }
            } catch (_: Exception) {
                null
            }
        }
    }

    /**
     * Injects decorView as fallback root when no view roots are detected.
     */
    private fun withDecorViewRoot(request: FrameCaptureRequest): FrameCaptureRequest {
        // Requests that already list roots, or whose window or decor is missing or detached, are
        // returned unchanged.
        if (request.viewRoots.isNotEmpty()) return request
        val window  = request.activity.window ?: return request
        val decor   = window.decorView        ?: return request
        if (!decor.isAttachedToWindow) return request
        val pos = IntArray(2).also { decor.getLocationOnScreen(it) }
        // Example: a decor at screen position (0, 63) sized 1080x2337 gives Rect(0, 63, 1080,
        // 2400).
        val rect = Rect(pos[0], pos[1], pos[0] + decor.width, pos[1] + decor.height)
        // The fallback request holds exactly one root, built from the decor, its screen rect and
        // the window's layout attributes.
        return request.copy(viewRoots = listOf(ViewRootData(decor, rect, window.attributes)))
    }

    /**
     * Scans all view roots for sensitive views and populates SensitiveViewRegistry.
     */
    private fun scanViewRoots(request: FrameCaptureRequest) {
        val registry = sensitiveViewRegistry ?: return
        val scanner  = sensitiveViewScanner  ?: return

        try {
            val screenTag = request.screenTagName
                ?: request.activity.javaClass.simpleName
            val capturePaused = occlusionDecisionRepository?.shouldOccludeScreen(ScreenId(screenTag)) ?: false

            for (rootData in request.viewRoots) {
                try {
                    val root = rootData.view as? ViewGroup ?: continue
                    val sensitiveViews = scanner.scanSensitiveViews(root, capturePaused)
                    registry.setSensitiveViews(ViewRoot(root.rootView), sensitiveViews)
                    registry.removeView(root)
                } catch (_: Exception) {
                    // skip this root — never crash the screenshot pipeline
                }
            }
        } catch (_: Exception) {
            // scanning failure is non-fatal
        }
    }

    /**
     * Async WebView occlusion scan. Any exception yields null, as does an empty result.
     */
    private suspend fun scanWebViews(request: FrameCaptureRequest): List<WebViewRectSnapshot>? {
        try {
            val screenTag = request.screenTagName
                ?: request.activity.javaClass.simpleName
            val capturePaused = occlusionDecisionRepository?.shouldOccludeScreen(ScreenId(screenTag)) ?: false
            val roots = request.viewRoots.map { it.view }
            val scanner = webViewOcclusionScanner ?: return null
            // The scanner receives the activity, every root view and a 500 ms timeout.
            val result = scanner.scanAllWebViews(request.activity, roots, capturePaused, timeoutMs = 500L)
            // A null or empty list falls through to the final null, so callers get null both for
            // no rects and for failure.
            if (!result.isNullOrEmpty()) return result
        } catch (_: Exception) {
            // scanning failure is non-fatal
        }
        return null
    }

    companion object
}
