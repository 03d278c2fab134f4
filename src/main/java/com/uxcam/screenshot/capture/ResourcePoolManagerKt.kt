@file:JvmName("ResourcePoolManagerKt")

package com.uxcam.screenshot.capture

import android.graphics.Bitmap

/**
 * Returns the bitmap through the callback, or recycles it when there is none.
 */
internal fun Bitmap.returnOrRecycle(returnCallback: ((Bitmap) -> Unit)?) {
    // A recycled bitmap is neither handed back nor recycled again.
    if (returnCallback != null && !isRecycled) {
        returnCallback(this)
    } else if (!isRecycled) {
        recycle()
    }
}
