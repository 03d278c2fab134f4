package com.uxcam.screenshot.capture

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.Window

/**
 * Draws a window into a bitmap, blurred by scaling it down by the radius and back up.
 */
internal object PixelCopyCapturer {
    fun capturePx(window: Window, blurRadius: Float, scale: Float): Bitmap {
        val view = window.decorView
        val width = maxOf(1, (view.width * scale).toInt())
        val height = maxOf(1, (view.height * scale).toInt())
        val frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        Canvas(frame).apply { scale(scale, scale) }.also { view.draw(it) }
        val factor = maxOf(1f, blurRadius)
        val small = Bitmap.createScaledBitmap(frame, maxOf(1, (width / factor).toInt()), maxOf(1, (height / factor).toInt()), true)
        return Bitmap.createScaledBitmap(small, width, height, true)
    }
}
