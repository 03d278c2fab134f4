package com.uxcam.screenshot.capture.di

import com.uxcam.screenshot.capture.CaptureCapabilityProfile
import com.uxcam.screenshot.capture.CaptureMethod
import com.uxcam.screenshot.capture.CaptureTimer
import com.uxcam.screenshot.capture.FrameCaptureTelemetry
import com.uxcam.screenshot.capture.FrameMetadata

/**
 * Minimal implementation of [FrameCaptureTelemetry].
 *
 * This class records nothing and only provides basic timing functionality,
 * without sending data to any external service.
 */
internal class ProductionFrameCaptureTelemetry : FrameCaptureTelemetry {

  /**
   * Every record and log method here is a no-op. createTimer is the only member with behaviour.
   */
  override fun recordEvent(name: String?, details: String) {}

  override fun recordFailure(method: CaptureMethod?, exception: Exception?) {
    // No implementation
  }

  override fun recordFallback(reason: String?) {}

  override fun recordTag(key: String?, value: String?) {}

  override fun logInfo(message: String?) {
    // No implementation
  }

  override fun logDebug(message: String?) {
    // No implementation
  }

  override fun recordMethodResult(method: CaptureMethod?, reason: String) {}

  override fun recordSkip(reason: String?) {
    // No implementation
  }

  override fun recordOcclusion(message: String?) {
    // No implementation
  }

  override fun onMethodSelected(method: CaptureMethod?) {
    // No implementation
  }

  override fun recordCapabilities(profile: CaptureCapabilityProfile?) {}

  override fun logWarning(message: String?) {
    // No implementation
  }

  class ProductionCaptureTimer : CaptureTimer {
    /**
     * The start time is taken when the timer is constructed, so the timing runs from
     * createTimer().
     */
    private val startTimeMs = System.currentTimeMillis()

    /**
     * Each call returns the wall-clock time elapsed since construction, and stop() can be called
     * more than once. A system clock change in between shifts the result.
     */
    override fun stop(): Long {
      val duration = System.currentTimeMillis() - startTimeMs
      return duration
    }
  }

  override fun createTimer(): CaptureTimer {
    return ProductionCaptureTimer()
  }

  override fun recordFrame(method: CaptureMethod?, metadata: FrameMetadata) {

  }
}
