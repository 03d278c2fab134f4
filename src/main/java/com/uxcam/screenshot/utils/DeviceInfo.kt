package com.uxcam.screenshot.utils

import android.content.Context
import android.graphics.Point
import android.view.WindowManager

/**
 * Display facts the screenshot size is worked out from.
 */
object DeviceInfo {
    /** Full size of the display in pixels, system bars included. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getScreenSize(context: Context): Point =
        Point().also { (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealSize(it) }

    /** Tablets and other screens at least 600 dp wide on their short side. */
    @JvmStatic
    fun isLargeScreen(context: Context): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600
}
