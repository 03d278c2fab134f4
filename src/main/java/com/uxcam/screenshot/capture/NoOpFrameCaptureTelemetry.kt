/*
 * Implements each telemetry callback it overrides with an empty body, so capture code can report
 * capabilities, chosen methods, skips, frames, failures, tags and log lines while nothing is
 * stored and no argument is read.
 */
package com.uxcam.screenshot.capture

class NoOpFrameCaptureTelemetry : FrameCaptureTelemetry {
    override fun recordCapabilities(profile: CaptureCapabilityProfile?) {}
    override fun onMethodSelected(method: CaptureMethod?) {}
    override fun recordSkip(reason: String?) {}
    override fun recordOcclusion(reason: String?) {}
    override fun recordFallback(reason: String?) {}
    override fun recordFrame(method: CaptureMethod?, metadata: FrameMetadata) {}
    override fun recordMethodResult(method: CaptureMethod?, reason: String) {}
    override fun recordFailure(method: CaptureMethod?, error: Exception?) {}
    override fun recordEvent(name: String?, details: String) {}
    override fun recordTag(key: String?, value: String?) {}
    override fun logDebug(message: String?) {}
    override fun logInfo(message: String?) {}
    override fun logWarning(message: String?) {}
    /**
     * This is the only member that returns something: a new NoOpCaptureTimer on each call, so
     * callers always receive a non-null timer.
     */
    override fun createTimer(): CaptureTimer = NoOpCaptureTimer()
}
