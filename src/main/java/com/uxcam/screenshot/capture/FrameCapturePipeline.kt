package com.uxcam.screenshot.capture

import android.graphics.Bitmap

/**
 * Pipeline contract for post-capture processing.
 */
interface FrameCapturePipeline {
    /**
     * Each implementation draws into the bitmap and returns the captured frame or the failure.
     */
    suspend fun processFrame(request: FrameCaptureRequest, bitmap: Bitmap): Result<CapturedFrame>
}
