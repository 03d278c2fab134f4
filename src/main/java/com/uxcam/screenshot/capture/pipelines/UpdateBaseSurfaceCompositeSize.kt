/*
 * Raises the shared composite width and height to at least the decor view's size, and leaves them
 * unchanged when that view has no positive size.
 */
package com.uxcam.screenshot.capture.pipelines

import com.uxcam.screenshot.capture.FrameCaptureRequest
import kotlin.jvm.internal.Ref

internal fun updateBaseSurfaceCompositeSize(
    request: FrameCaptureRequest,
    compositeW: Ref.IntRef,
    compositeH: Ref.IntRef
) {
    val decorView = request.activity.window.peekDecorView() ?: request.activity.window.decorView
    if (decorView.width > 0 && decorView.height > 0) {
        // For example, a 1080x1920 composite and a 1080x2400 view give 1080x2400.
        compositeW.element = maxOf(compositeW.element, decorView.width)
        compositeH.element = maxOf(compositeH.element, decorView.height)
    }
}
