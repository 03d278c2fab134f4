/*
 * Handles PixelCopy completion for one capture attempt and resumes the suspended caller with
 * either the filled bitmap and an enriched snapshot or a failure. On success it moves to the main
 * dispatcher, waits briefly for WebView rects, reconciles them with the pipeline's WebView cache,
 * computes scroll ancestry and optionally runs scroll-delta compensation. Retries go back through
 * the shared attemptCapture reference, posted on the pipeline's main handler, only while
 * attemptCount is below 3; this class reads the counter but never changes it. The continuation is
 * checked before work so a cancelled or finished capture is left alone.
 */
package com.uxcam.screenshot.capture.pipelines

import android.graphics.Bitmap
import android.os.SystemClock
import android.util.Log
import android.view.PixelCopy
import com.uxcam.screenshot.capture.FrameCaptureRequest
import com.uxcam.screenshot.capture.OcclusionSnapshot
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Retry state lives in the Ref holders passed in, not in the listener, so every retry decision
 * reads the current shared count and capture function.
 */
internal class PixelCopyFinishedListener(
    private val continuation: CancellableContinuation<PixelCopyCapturePayload>,
    private val attemptCount: Ref.IntRef,
    private val pipeline: PixelCopyCapturePipeline,
    private val measurement: FrameMeasurement,
    private val request: FrameCaptureRequest,
    private val bitmap: Bitmap,
    private val attemptCapture: Ref.ObjectRef<(() -> Unit)?>
) : PixelCopy.OnPixelCopyFinishedListener {
    override fun onPixelCopyFinished(result: Int) {
        // Once the continuation is cancelled or completed nobody awaits the result, so the
        // callback does nothing.
        if (!continuation.isActive) return

        // Only PixelCopy.SUCCESS takes the post-processing path; every other result code is a copy
        // failure handled in the else branch.
        if (result == PixelCopy.SUCCESS) {
            // Perform compensation on the main thread
            CoroutineScope(Dispatchers.Main.immediate).launch {
                // Checked again because the launch may run later, by which time the caller could
                // have cancelled.
                if (!continuation.isActive) return@launch
                try {
                    // Passed to compensate below as the moment just after the copy finished.
                    val t2AfterPixelCopyMs = SystemClock.uptimeMillis()

                    // Await WebView rects
                    var webViewRects =
                        measurement.webViewDeferred?.let {
                            // Waits at most 300 ms; a timeout yields null, as does a missing
                            // deferred, and both fall through to the cache branches below.
                            withTimeoutOrNull(300) { it.await() }
                        }

                    // Cache management: reuse or update cached rects
                    if (!webViewRects.isNullOrEmpty()) {
                        // Successful scan - update cache
                        pipeline.cachedWebViewRects = webViewRects
                        pipeline.cachedWebViewIds = webViewRects.map { it.webViewId }.toSet()
                        android.util.Log.d(
                            "PixelCopyCapture",
                            "Cached WebView rects for ${pipeline.cachedWebViewIds?.size} WebView(s)"
                        )
                    } else if (pipeline.cachedWebViewRects != null &&
                        pipeline.isCacheValid(request)
                    ) {
                        // Scan failed but cache is valid - reuse cached rects
                        Log.d(
                            "PixelCopyCapture",
                            "WebView scan failed, using cached rects (${pipeline.cachedWebViewRects?.size} WebViews, validated)"
                        )
                        webViewRects = pipeline.cachedWebViewRects
                    } else {
                        // Reached when the scan gave nothing and no cache is usable; an empty list
                        // is treated like null, so the snapshot keeps its own rects unchanged.
                        if (pipeline.cachedWebViewRects != null) {
                            // Cache invalid - hierarchy changed, clear cache
                            android.util.Log.d("PixelCopyCapture", "WebView hierarchy changed, invalidating cache")
                            pipeline.cachedWebViewRects = null
                            pipeline.cachedWebViewIds = null
                        }
                        webViewRects = null
                    }

                    // Attach WebView rects to snapshot if available
                    val enrichedSnapshot =
                        if (webViewRects != null && measurement.snapshot != null) {
                            // copy replaces only webViewRects; a null snapshot stays null whatever
                            // rects were found.
                            measurement.snapshot.copy(webViewRects = webViewRects)
                        } else {
                            measurement.snapshot
                        }

                    // Ancestry failures fall back to an empty map instead of a retry
                    val enrichedScrollableAncestryMap =
                        try {
                            if (enrichedSnapshot != null) {
                                // Already on Main.immediate, so this runs without a new dispatch
                                // and keeps the ancestry computation on the main thread.
                                withContext(Dispatchers.Main.immediate) {
                                    pipeline.computeScrollableAncestryForSnapshot(enrichedSnapshot)
                                }
                            } else {
                                emptyMap()
                            }
                        } catch (ancestryError: Exception) {
                            emptyMap()
                        }

                    // Carries the original scroll positions, timestamp and deferred, but the
                    // enriched snapshot and the freshly computed ancestry map.
                    val enrichedMeasurement =
                        FrameMeasurement(
                            snapshot = enrichedSnapshot,
                            beforeScrollPositions = measurement.beforeScrollPositions,
                            measuredAtMs = measurement.measuredAtMs,
                            ancestryByViewId = enrichedScrollableAncestryMap,
                            webViewDeferred = measurement.webViewDeferred,
                        )
                    val compensation =
                        if (pipeline.config.enableScrollDeltaCompensation) {
                            pipeline.compensate(
                                enrichedMeasurement,
                                request,
                                t2AfterPixelCopyMs,
                            )
                        } else {
                            // With compensation turned off, the enriched snapshot is used as is.
                            CompensationResult(enrichedSnapshot, 0f, false)
                        }
                    // A recapture is posted at once only while fewer than 3 attempts were made,
                    // e.g. count 2 reposts but count 3 returns this bitmap even though
                    // compensation asked for another copy.
                    if (compensation.requiresRecapture && attemptCount.element < 3) {
                        pipeline.mainHandler().post(
                            AttemptCaptureRunnable(
                                attemptCapture = attemptCapture
                            )
                        )
                        // The continuation is not resumed here, so the caller keeps waiting.
                        return@launch
                    }
                    // The bitmap is the one PixelCopy filled; the snapshot is the compensated one,
                    // or the enriched one when compensation is off.
                    continuation.resume(
                        PixelCopyCapturePayload(
                            result = PixelCopyResult.Success(bitmap),
                            snapshot = compensation.snapshot
                        )
                    )
                } catch (postProcessingError: Exception) {
                    // If PixelCopy post-processing fails, treat it as capture failure
                    // Retry only if we have budget remaining
                    if (attemptCount.element < 3) {
                        // Budget remaining - retry after a delay that grows with the attempt count
                        pipeline.mainHandler().postDelayed(
                            AttemptCaptureRetryRunnable(
                                attemptCapture = attemptCapture
                            ),
                            (attemptCount.element * 50L)
                        )
                        // The delay is attemptCount * 50 ms, e.g. 100 ms after attempt 2. The
                        // PixelCopy error branch below uses the same budget and delay, and once
                        // exhausted reports the raw PixelCopy result as errorCode, whereas
                        // post-processing failures report 0.
                        return@launch
                    }
                    // Exhausted retries - return failure
                    continuation.resume(
                        PixelCopyCapturePayload(
                            result = PixelCopyResult.Failure(
                                exception = PixelCopyException(
                                    cause = postProcessingError,
                                    message = "PixelCopy post-processing failed after ${attemptCount.element} attempts: ${postProcessingError.message}"
                                ),
                                errorCode = 0, // 0 indicates post-processing error, not PixelCopy error
                                attemptCount = attemptCount.element
                            ),
                            snapshot = null
                        )
                    )
                }
            }
        } else {
            // Handle failure
            if (attemptCount.element < 3) {
                // Retry after a delay without recursion
                pipeline.mainHandler().postDelayed(
                    PixelCopyErrorRetryRunnable(
                        attemptCapture = attemptCapture
                    ),
                    (attemptCount.element * 50L)
                )
            } else {
                // No more retries, return failure
                continuation.resume(
                    PixelCopyCapturePayload(
                        result = PixelCopyResult.Failure(
                            exception = PixelCopyException(
                                cause = null,
                                message = "PixelCopy failed after ${attemptCount.element} attempts: $result"
                            ),
                            errorCode = result,
                            attemptCount = attemptCount.element
                        ),
                        snapshot = null
                    )
                )
            }
        }
    }
}
