package com.uxcam.screenaction.utils

import android.app.Activity
import android.content.Context
import java.lang.ref.WeakReference

/**
 * Process-wide state the screen-action code reads: the application context, the resumed activity
 * and the time the session started.
 */
object Util {
    @JvmField
    var appContext: Context? = null

    @JvmField
    var startTime: Long = 0L

    @JvmField
    var currentActivityRef: WeakReference<Activity>? = null

    @JvmStatic
    fun currentActivity(): Activity? = currentActivityRef?.get()

    /**
     * Seconds since [start] (a System.currentTimeMillis value).
     */
    @JvmStatic
    fun getElapsedTime(start: Long): Float = (System.currentTimeMillis() - start) / 1000f
}
