package com.uxcam.screenshot.capture

import android.graphics.Bitmap

/**
 * Pipeline contract for post-capture processing.
 */
interface FrameCapturePipeline {
    /**
     * The bitmap may be null, and each implementation decides what result to return.
     */
    suspend fun processFrame(request: FrameCaptureRequest, bitmap: Bitmap?): Any?
}
