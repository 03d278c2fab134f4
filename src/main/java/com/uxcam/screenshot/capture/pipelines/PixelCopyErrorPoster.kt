/*
 * Error callback that, for any Throwable, posts a PixelCopyRetryRunnable to the given handler,
 * handing it the shared pending-frame, pre-draw registration and retry references so the retry
 * runs on the handler's thread.
 */
package com.uxcam.screenshot.capture.pipelines

import android.os.Handler
import android.view.Choreographer
import android.view.View
import kotlin.jvm.internal.Ref

internal class PixelCopyErrorPoster(
    private val handler: Handler,
    private val pendingPreDraw: Ref.ObjectRef<Choreographer.FrameCallback?>,
    private val frameCallbackRef: Ref.ObjectRef<((View?) -> Unit)?>,
    private val retryFrameCallbackRef: Ref.ObjectRef<(() -> Unit)?>
) : (Throwable) -> Unit {
    /**
     * The cause is ignored; every error leads to the same post.
     */
    override fun invoke(cause: Throwable) {
        handler.post(
            PixelCopyRetryRunnable(
                pendingPreDraw = pendingPreDraw,
                frameCallbackRef = frameCallbackRef,
                retryFrameCallbackRef = retryFrameCallbackRef
            )
        )
    }
}
