/*
 * Posted to rerun the capture at once; the lambda is fetched from the Ref when the task runs, not
 * when it is created.
 */
package com.uxcam.screenshot.capture.pipelines

import kotlin.jvm.internal.Ref

internal class AttemptCaptureRunnable(
    private val attemptCapture: Ref.ObjectRef<(() -> Unit)?>
) : Runnable {
    override fun run() {
        // attemptCapture is assigned late by the capture routine
        val capture = attemptCapture.element
            ?: throw UninitializedPropertyAccessException("lateinit property attemptCapture has not been initialized")
        capture.invoke()
    }
}
