/*
 * Tears down every pending capture hook held in the three shared boxes. It detaches the recorded
 * pre-draw listener only when its view still exists and that view's tree observer is alive, and it
 * removes both frame callbacks from the calling thread's Choreographer. Each box is set to null
 * afterwards, so a second run finds nothing left to remove.
 */
package com.uxcam.screenshot.capture.pipelines

import android.view.Choreographer
import kotlin.jvm.internal.Ref

internal class ClearPendingCallbacksRunnable(
    private val pendingPreDraw: Ref.ObjectRef<PendingPreDraw?>,
    private val frameCallbackRef: Ref.ObjectRef<Choreographer.FrameCallback?>,
    private val retryFrameCallbackRef: Ref.ObjectRef<Choreographer.FrameCallback?>,
) : Runnable {
    override fun run() {
        val current = pendingPreDraw.element
        if (current != null) {
            val v = current.viewRef.get()
            if (v != null) {
                val observer = v.viewTreeObserver
                if (observer.isAlive) {
                    try { observer.removeOnPreDrawListener(current.listener) } catch (_: Exception) {}
                }
            }
        }
        pendingPreDraw.element = null

        val cb = frameCallbackRef.element
        if (cb != null) {
            Choreographer.getInstance().removeFrameCallback(cb)
        }
        frameCallbackRef.element = null

        retryFrameCallbackRef.element?.let {
            Choreographer.getInstance().removeFrameCallback(it)
        }
        retryFrameCallbackRef.element = null
    }
}
