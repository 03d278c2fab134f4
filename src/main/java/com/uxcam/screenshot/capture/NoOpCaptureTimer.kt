package com.uxcam.screenshot.capture

private class NoOpCaptureTimer : CaptureTimer {
    /**
     * Always reports zero, so timing calls stay harmless when nothing is measured.
     */
    override fun stop(): Long = 0L
}
