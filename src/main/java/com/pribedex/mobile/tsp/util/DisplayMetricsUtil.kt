/*
 * Declares DisplayMetricsUtil, whose getWindowMetrics returns the floating bubble's WindowMetrics
 * type and takes separate branches for SDK level 34 and later and for earlier releases.
 */
package com.pribedex.mobile.tsp.util

import android.os.Build
import android.util.DisplayMetrics
import com.pribedex.mobile.tsp.ui.floatingbubble.WindowMetrics

class DisplayMetricsUtil {
    fun getWindowMetrics(): WindowMetrics {
        if (Build.VERSION.SDK_INT >= 34) {
            throw NullPointerException()
        }
        DisplayMetrics()
        throw NullPointerException()
    }
}
