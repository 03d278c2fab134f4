/*
 * Defines the sink that capture code reports to: frames, failures, skips, fallbacks, occlusion
 * details, method selection and results, plus tags, free-form events and leveled log messages.
 * createTimer hands out a CaptureTimer for timing a capture.
 */
package com.uxcam.screenshot.capture

/**
 * Telemetry contract used by capture handlers and orchestration.
 */
interface FrameCaptureTelemetry {
    fun recordFrame(method: CaptureMethod?, metadata: FrameMetadata)
    fun recordFailure(method: CaptureMethod?, exception: Exception?)
    fun recordSkip(reason: String?)
    fun recordCapabilities(profile: CaptureCapabilityProfile?)
    fun recordFallback(reason: String?)
    fun recordOcclusion(detail: String?)
    fun recordTag(name: String?, value: String?)
    fun recordMethodResult(method: CaptureMethod?, result: String)
    fun recordEvent(name: String?, details: String)
    fun createTimer(): CaptureTimer
    fun onMethodSelected(method: CaptureMethod?)
    fun logDebug(message: String?)
    fun logInfo(message: String?)
    fun logWarning(message: String?)
}
