/*
 * A CaptureTimer that measures nothing, since stop always returns 0.
 */
package com.uxcam.screenshot.capture

internal class NoOpCaptureTimer : CaptureTimer {
    override fun stop(): Long = 0L
}
