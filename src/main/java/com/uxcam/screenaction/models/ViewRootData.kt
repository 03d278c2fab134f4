package com.uxcam.screenaction.models

import android.graphics.Rect
import android.view.View
import android.view.WindowManager

/**
 * A window root view with its frame on screen and the window's layout params.
 */
class ViewRootData(
    val view: View,
    val winFrame: Rect,
    val layoutParams: WindowManager.LayoutParams,
) {
    val bounds: Rect get() = winFrame
    val ref: View get() = view
}
