/*
 * Schedules one more capture attempt by posting a task that resolves the window's decor view and
 * passes it to the registration function held in a shared box. The attempt counter is shared with
 * the other capture actions, and its value sets both the retry delay and the point where the
 * capture gives up with a failure result.
 */
package com.uxcam.screenshot.capture.pipelines

import android.os.Handler
import android.view.View
import android.view.Window
import kotlin.jvm.internal.Ref
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Counts a new attempt and posts the pre-draw registration for the window's decor view to [handler].
 *
 * No-op if [continuation] is inactive.
 */
internal class ScheduleRetryAction(
    private val continuation: CancellableContinuation<PixelCopyCapturePayload>,
    private val attempts: Ref.IntRef,
    private val handler: Handler,
    private val pipeline: PixelCopyCapturePipeline,
    private val registerPreDrawRef: Ref.ObjectRef<(View?) -> Unit>,
    private val window: Window,
    private val attemptCaptureRef: Ref.ObjectRef<() -> Unit>,
) : Function0<Unit> {
        override fun invoke() {
            if (!continuation.isActive) return
            attempts.element++

            try {
                handler.post {
                    try {
                        val registerPreDraw: (View?) -> Unit =
                            requireNotNull(registerPreDrawRef.element)
                        val view =
                            try {
                                // peekDecorView returns null when no decor exists yet, and
                                // decorView then creates it; if that throws, the registration
                                // function receives null.
                                window.peekDecorView() ?: window.decorView
                            } catch (_: Exception) {
                                null
                            }
                        registerPreDraw(view)
                    } catch (_: Exception) {}
                }
            } catch (e: Exception) {
                if (!continuation.isActive) return
                // The backoff grows linearly: with attempts at 1 the retry runs after 50 ms, and
                // at 2 after 100 ms. At 3 the continuation resumes with a Failure carrying -1 and
                // the attempt count.
                if (attempts.element < 3) {
                    pipeline.mainHandler().postDelayed(
                        { attemptCaptureRef.element.invoke() },
                        (attempts.element * 50L),
                    )
                } else {
                    val message = "PixelCopy scheduling failed after ${attempts.element} attempts: ${e.message}"
                    continuation.resume(
                        PixelCopyCapturePayload(
                            PixelCopyResult.Failure(PixelCopyException(e, message), -1, attempts.element),
                            null,
                        )
                    )
                }
            }
        }
    }
