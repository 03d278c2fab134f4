/*
 * Choreographer frame callback that retries view resolution on the next frame: it clears the
 * pending-callback slot, stops if the capture was cancelled or finished, then looks up the
 * window's decor view and hands it, possibly null, to the shared pre-draw registration function.
 */
package com.uxcam.screenshot.capture.pipelines

import android.view.Choreographer
import android.view.View
import android.view.Window
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

internal class PreDrawRetryCallback(
    private val window: Window,
    private val pendingPreDraw: Ref.ObjectRef<Choreographer.FrameCallback?>,
    private val frameCallbackRef: Ref.ObjectRef<((View?) -> Unit)?>,
    private val continuation: CancellableContinuation<PixelCopyCapturePayload>
) : Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) {
        // Cleared first so the slot no longer points at a callback that has already fired.
        pendingPreDraw.element = null
        if (!continuation.isActive) return

        // Retry view resolution on frame boundary
        val retryView =
            try {
                window.peekDecorView() ?: window.decorView
            } catch (retryError: Exception) {
                null
            }

        // Re-register pre-draw listener
        val registerPreDraw = frameCallbackRef.element
            ?: throw UninitializedPropertyAccessException("lateinit property registerPreDraw has not been initialized")
        registerPreDraw.invoke(retryView)
    }
}
