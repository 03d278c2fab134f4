/*
 * Waits for the window's decor view to reach its next pre-draw pass and sets up a
 * frame-synchronized PixelCopy capture from there. The pre-draw listener checks that the bitmap's
 * orientation still matches the display. It then collects occlusion data and scroll positions into
 * a FrameMeasurement and posts a Choreographer frame callback, which can hold the capture back
 * while content scrolls fast before it calls executePixelCopy. State is shared with the other
 * actions through Ref boxes: the pending listener and the frame callback are published so
 * ClearPendingCallbacksRunnable can remove them, and the attempt counter limits retries. Errors
 * during measurement or scheduling retry after attempts times 50 ms while fewer than three
 * attempts are counted, and otherwise resume the continuation with a Failure; an orientation
 * mismatch fails at once.
 */
package com.uxcam.screenshot.capture.pipelines

import android.graphics.Bitmap
import android.os.SystemClock
import android.view.Choreographer
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import com.uxcam.screenshot.capture.FrameCaptureRequest
import com.uxcam.screenshot.capture.OcclusionSnapshot
import com.uxcam.screenshot.capture.WebViewRectSnapshot
import kotlin.jvm.internal.Ref
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
     * Called when the decor view is ready.
     *
     * Registers a pre-draw listener on the given view that measures the frame and schedules the PixelCopy.
     */
    internal class ViewReadyAction(
        private val continuation: CancellableContinuation<PixelCopyCapturePayload>,
        private val pendingPreDraw: Ref.ObjectRef<PendingPreDraw?>,
        private val attemptCaptureRef: Ref.ObjectRef<() -> Unit>,
        private val registerPreDrawRef: Ref.ObjectRef<(View?) -> Unit>,
        private val window: Window,
        private val request: FrameCaptureRequest,
        private val bitmap: Bitmap,
        private val attempts: Ref.IntRef,
        private val pipeline: PixelCopyCapturePipeline,
        private val frameCallbackRef: Ref.ObjectRef<Choreographer.FrameCallback?>,
        private val startUptime: Long,
        private val retryRef: Ref.ObjectRef<() -> Unit>,
    ) : Function1<View?, Unit> {
        override fun invoke(view: View?) {
            if (!continuation.isActive) return

            // Any listener left from an earlier registration is detached first, so this capture
            // has at most one pre-draw listener registered and a retry cannot make two of them
            // fire.
            val prev0 = pendingPreDraw.element
            if (prev0 != null) {
                val prevView = prev0.viewRef.get()
                if (prevView != null && prevView.viewTreeObserver.isAlive) {
                    try {
                        prevView.viewTreeObserver.removeOnPreDrawListener(prev0.listener)
                    } catch (_: Exception) {}
                }
            }
            pendingPreDraw.element = null

            // A null view and a dead tree observer both go to handleMissingView with the same
            // shared boxes and return without registering anything.
            if (view == null) {
                PixelCopyCapturePipeline.handleMissingView(
                    window = window,
                    attemptCaptureRef = attemptCaptureRef,
                    registerPreDrawRef = registerPreDrawRef,
                    continuation = continuation,
                )
                return
            }

            val observer = view.viewTreeObserver
            if (!observer.isAlive) {
                PixelCopyCapturePipeline.handleMissingView(
                    window = window,
                    attemptCaptureRef = attemptCaptureRef,
                    registerPreDrawRef = registerPreDrawRef,
                    continuation = continuation,
                )
                return
            }

            // Starts empty and is reassigned inside the listener; an empty map means no positions,
            // whether compensation is off or collection threw.
            var beforeScrollPositions: Map<Int, Pair<Int, Int>> = emptyMap()
            var beforeWebviewRects: Map<Int, WebViewRectSnapshot> = emptyMap()

            // Each path through this listener returns true, so the frame that triggered the
            // pre-draw pass is still drawn normally.
            val onPreDraw = object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // Once the capture has been resumed or cancelled, the listener does nothing
                    // and lets the draw proceed.
                    if (!continuation.isActive) return true

                    try {
                        // Removing itself and clearing the shared box limits this listener to a
                        // single pre-draw pass and leaves the teardown runnable nothing to detach.
                        if (observer.isAlive) observer.removeOnPreDrawListener(this)
                    } catch (_: Exception) {}
                    pendingPreDraw.element = null

                    var measurementError: Exception? = null
                    try {
                        // Check if bitmap dimensions match current display orientation.
                        // This detects stale captures from predraw during rotation transitions.
                        val dm = request.activity.resources.displayMetrics
                        val bw = bitmap.width
                        val bh = bitmap.height
                        val displayW = dm.widthPixels
                        val displayH = dm.heightPixels
                        // Zero display sizes skip the check. A square bitmap counts as portrait
                        // because bw > bh is false. For example, a 1080x2400 bitmap against a
                        // 2400x1080 display resumes with a Failure and schedules nothing.
                        if (displayW > 0 && displayH > 0) {
                            val bitmapIsLandscape = bw > bh
                            val displayIsLandscape = displayW > displayH
                            if (bitmapIsLandscape != displayIsLandscape) {
                                // Orientation mismatch - fail this capture
                                if (continuation.isActive) {
                                    val e = PixelCopyException(
                                        cause = null,
                                        message = "Bitmap dimensions stale after rotation: " +
                                            "bitmap=${bw}x$bh display=${displayW}x$displayH",
                                    )
                                    continuation.resume(
                                        PixelCopyCapturePayload(
                                            PixelCopyResult.Failure(e, -1, attempts.element),
                                            null,
                                        )
                                    )
                                }
                                return true
                            }
                        }
                    } catch (e: Exception) {
                        measurementError = e
                    }
                    // An exception while reading display metrics skips the capture setup and falls
                    // through to the retry-or-fail block at the end of the listener.
                    if (measurementError == null) {
                        var occlusionSnapshot: OcclusionSnapshot? = null
                        var captureRectsDeferred: Deferred<List<WebViewRectSnapshot>?>? = null
                        try {
                            occlusionSnapshot =
                                request.occlusionSnapshotProvider?.captureSnapshot(request)
                        } catch (_: Exception) {
                            // Best effort - if occlusion capture fails, still proceed
                        }
                        // The awaited snapshot is started as a Deferred on
                        // Dispatchers.Main.immediate, so on the UI thread it runs at once until
                        // its first suspension. It is stored in the measurement as webViewDeferred
                        // and stays null if starting it throws.
                        try {
                            captureRectsDeferred =
                                CoroutineScope(Dispatchers.Main.immediate).async {
                                    request.occlusionSnapshotProvider?.awaitSnapshot(request)
                                }
                        } catch (_: Exception) {}
                        try {
                            // This timestamp starts the interval that the frame callback later
                            // uses to turn changes in scroll offset into a velocity.
                            val measuredAtMs = SystemClock.uptimeMillis()
                            beforeScrollPositions =
                                if (pipeline.config.enableScrollDeltaCompensation) {
                                    try {
                                        PixelCopyCapturePipeline.collectScrollPositions(request.viewRoots)
                                    } catch (_: Exception) {
                                        emptyMap()
                                    }
                                } else {
                                    emptyMap()
                                }

                            // Bundles the values taken at pre-draw time; ancestryByViewId is
                            // passed as an empty map here.
                            val measurement =
                                FrameMeasurement(
                                    snapshot = occlusionSnapshot,
                                    beforeScrollPositions = beforeScrollPositions,
                                    measuredAtMs = measuredAtMs,
                                    ancestryByViewId = emptyMap(),
                                    webViewDeferred = captureRectsDeferred,
                                )

                            val choreographer = Choreographer.getInstance()
                            // Runs on the next frame: it may hold the capture back while content
                            // is scrolling fast, and otherwise calls executePixelCopy with the
                            // measurement.
                            val cb = object : Choreographer.FrameCallback {
                                override fun doFrame(nanos: Long) {
                                    if (!continuation.isActive) return

                                    try {
                                        val config = pipeline.config
                                        if (config.enableVelocityGating) {
                                            val nowMs = SystemClock.uptimeMillis()
                                            var elapsedMs = nowMs - measurement.measuredAtMs
                                            // Avoid divide-by-zero or nonsense when frames are immediate.
                                            if (elapsedMs < 1L) elapsedMs = 1L

                                            // Scroll positions are read again now and compared
                                            // with the pre-draw map over elapsedMs; a failed read
                                            // gives an empty map.
                                            val afterScroll = try {
                                                PixelCopyCapturePipeline.collectScrollPositions(request.viewRoots)
                                            } catch (_: Exception) {
                                                emptyMap()
                                            }
                                            val velocityPxPerMs =
                                                PixelCopyCapturePipeline.computeScrollVelocity(
                                                    pipeline = pipeline,
                                                    before = measurement.beforeScrollPositions,
                                                    after = afterScroll,
                                                    elapsedMs = elapsedMs,
                                                )

                                            // Gating only delays the capture: once gatingTimeoutMs
                                            // has passed since startUptime, the capture proceeds
                                            // whatever the velocity. With startUptime 1000, a
                                            // timeout of 500 and now at 1600, gatingExpired is
                                            // true.
                                            val gatingExpired =
                                                (nowMs - startUptime) >= config.gatingTimeoutMs
                                            if (velocityPxPerMs > config.velocityThresholdPxPerMs &&
                                                !gatingExpired
                                            ) {
                                                // A gated frame records a telemetry event and posts
                                                // the retry callable to the main handler instead of
                                                // capturing on this frame.
                                                pipeline.telemetry.recordEvent("velocity_gate", "")
                                                pipeline.mainHandler().post { retryRef.element.invoke() }
                                                return
                                            }
                                        }

                                        PixelCopyCapturePipeline.executePixelCopy(
                                            continuation = continuation,
                                            window = window,
                                            bitmap = bitmap,
                                            pipeline = pipeline,
                                            attempts = attempts,
                                            request = request,
                                            retryRef = retryRef,
                                            measurement = measurement,
                                        )
                                    } catch (e: Exception) {
                                        // If velocity gating or executePixelCopy throws, the same
                                        // linear backoff applies: a retry after attempts times 50
                                        // ms while fewer than three attempts are counted, and
                                        // otherwise a Failure carrying -1.
                                        if (attempts.element < 3) {
                                            pipeline.mainHandler().postDelayed(
                                                { retryRef.element.invoke() },
                                                (attempts.element * 50L),
                                            )
                                        } else {
                                            val message =
                                                "Frame-synchronized scheduling failed after " +
                                                    "${attempts.element} attempts: ${e.message}"
                                            continuation.resume(
                                                PixelCopyCapturePayload(
                                                    PixelCopyResult.Failure(
                                                        PixelCopyException(e, message),
                                                        -1,
                                                        attempts.element,
                                                    ),
                                                    null,
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                            // Publishing the callback before posting it lets
                            // ClearPendingCallbacksRunnable remove it before it fires.
                            frameCallbackRef.element = cb
                            choreographer.postFrameCallback(cb)

                            return true
                        } catch (e: Exception) {
                            measurementError = e
                        }
                    }

                    // Reached when reading the display metrics or setting up the measurement
                    // threw. With attempts at 2 the retry runs after 100 ms; at 3 the continuation
                    // resumes with the stored exception as its cause.
                    if (attempts.element < 3) {
                        val delayMs = (attempts.element * 50L)
                        pipeline.mainHandler().postDelayed({ retryRef.element.invoke() }, delayMs)
                    } else {
                        val message =
                            "Measurement collection failed after ${attempts.element} " +
                                "attempts: ${measurementError?.message}"
                        continuation.resume(
                            PixelCopyCapturePayload(
                                PixelCopyResult.Failure(
                                    PixelCopyException(measurementError, message),
                                    -1,
                                    attempts.element,
                                ),
                                null,
                            )
                        )
                    }
                    return true
                }
            }

            // Recording the listener together with its view lets a later call of this action, or
            // ClearPendingCallbacksRunnable, detach it.
            pendingPreDraw.element = PendingPreDraw(view = view, listener = onPreDraw)
            observer.addOnPreDrawListener(onPreDraw)
            // Requests a redraw on the next animation frame, so a pre-draw pass happens even if
            // nothing else in the window has been invalidated.
            view.postInvalidateOnAnimation()
        }
    }
