/*
 * Delayed retry after a failed copy: fetches the shared capture lambda at run time and calls it,
 * or throws if it is still unassigned.
 */
package com.uxcam.screenshot.capture.pipelines

import kotlin.jvm.internal.Ref

internal class PixelCopyErrorRetryRunnable(
    private val attemptCapture: Ref.ObjectRef<(() -> Unit)?>
) : Runnable {
    override fun run() {
        // attemptCapture is assigned late by the capture routine
        val capture = attemptCapture.element
            ?: throw UninitializedPropertyAccessException("lateinit property attemptCapture has not been initialized")
        capture.invoke()
    }
}
