package com.uxcam.screenshot.capture.pipelines

import android.view.View
import android.view.ViewTreeObserver
import com.uxcam.screenshot.capture.OcclusionSnapshot
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

/**
 * What one PixelCopy capture ends with: the result and the occlusion snapshot measured for it.
 */
internal class PixelCopyCapturePayload(val result: PixelCopyResult, val snapshot: OcclusionSnapshot?)

/**
 * The pre-draw listener an attempt has armed, kept so a later attempt or the cleanup can remove it.
 */
internal class PendingPreDraw(view: View, val listener: ViewTreeObserver.OnPreDrawListener) {
    val viewRef = WeakReference(view)
}

/**
 * Retries a capture after a PixelCopy error: the armed pre-draw is dropped and the retry runs.
 */
internal class PixelCopyRetryRunnable(
    private val pendingPreDraw: Ref.ObjectRef<*>,
    private val frameCallbackRef: Ref.ObjectRef<*>,
    private val retryFrameCallbackRef: Ref.ObjectRef<(() -> Unit)?>,
) : Runnable {
    override fun run() {
        pendingPreDraw.element = null
        retryFrameCallbackRef.element?.invoke()
    }
}
