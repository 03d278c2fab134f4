/*
 * Runnable that reads the shared capture reference only when run, so an assignment made after
 * construction is still seen, and then invokes it.
 */
package com.uxcam.screenshot.capture.pipelines

import kotlin.jvm.internal.Ref

internal class AttemptCaptureFallbackRunnable(
    private val attemptCapture: Ref.ObjectRef<(() -> Unit)?>
) : Runnable {
    override fun run() {
        // attemptCapture is assigned late by the capture routine
        val capture = attemptCapture.element
            ?: throw UninitializedPropertyAccessException("lateinit property attemptCapture has not been initialized")
        capture.invoke()
    }
}
