/*
 * Returns null for every surface view without reading its argument.
 */
package com.uxcam.screenshot.capture.pipelines

import android.graphics.Bitmap
import android.view.SurfaceView

internal fun PixelCopyCapturePipeline.tryFlutterRendererBitmap(sv: SurfaceView): Bitmap? {
    return null
}
