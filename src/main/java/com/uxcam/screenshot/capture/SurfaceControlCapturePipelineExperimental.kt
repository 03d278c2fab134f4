/*
 * Always fails: each processFrame call records an UnsupportedOperationException under
 * SURFACE_CONTROL_EXPERIMENTAL in telemetry, then returns a failed Result without using the bitmap
 * or request.
 */
package com.uxcam.screenshot.capture

import android.graphics.Bitmap

internal class SurfaceControlCapturePipelineExperimental(
    private val telemetry: FrameCaptureTelemetry,
) : FrameCapturePipeline {
    override suspend fun processFrame(request: FrameCaptureRequest, bitmap: Bitmap): Result<CapturedFrame> {
        val error = UnsupportedOperationException("SurfaceControl path disabled by default")
        telemetry.recordFailure(CaptureMethod.SURFACE_CONTROL_EXPERIMENTAL, error)
        return Result.failure(UnsupportedOperationException("SurfaceControl path disabled by default"))
    }
}
