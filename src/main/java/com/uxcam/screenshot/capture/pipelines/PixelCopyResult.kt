/*
 * Pixel copy outcome: either a captured bitmap, or the failure's exception, error code and attempt
 * count.
 */
package com.uxcam.screenshot.capture.pipelines

import android.graphics.Bitmap

internal sealed class PixelCopyResult {
    data class Success(val bitmap: Bitmap) : PixelCopyResult()
    data class Failure(val exception: PixelCopyException, val errorCode: Int, val attemptCount: Int) : PixelCopyResult()
}
