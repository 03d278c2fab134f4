/*
 * Copies the decor view's on-screen position into the out-parameters and copies its size only when
 * both dimensions are positive, so a zero-sized view leaves the earlier width and height in place.
 */
package com.uxcam.screenshot.capture.pipelines

import android.view.View
import kotlin.jvm.internal.Ref

internal fun measureOverlayBaseWindowBounds(
    decorView: View,
    bx: Ref.IntRef,
    by: Ref.IntRef,
    bw: Ref.IntRef,
    bh: Ref.IntRef
) {
    try {
        val loc = IntArray(2)
        decorView.getLocationOnScreen(loc)
        bx.element = loc[0]
        by.element = loc[1]
        if (decorView.width > 0 && decorView.height > 0) {
            bw.element = decorView.width
            bh.element = decorView.height
        }
    } catch (e: Exception) {
        // On failure the bounds keep whatever values they already had.
    }
}
