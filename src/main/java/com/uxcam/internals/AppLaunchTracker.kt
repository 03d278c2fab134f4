package com.uxcam.internals

import android.app.Activity
import android.view.ViewTreeObserver

/**
 * Measures how long the app takes from its launch to the first activity being shown.
 */
class AppLaunchTracker private constructor() {
    @Volatile
    var launchStartTime = 0L

    @Volatile
    var shouldMeasureLaunch = true

    /** True until the first launch of the process has been measured. */
    @Volatile
    var isColdLaunch = true

    val launchTiming = LaunchTiming()

    class LaunchTiming {
        var durationMs = 0L
        var launchType: String? = null
        var timeToFocusMs = 0L
    }

    companion object {
        private val instance = AppLaunchTracker()

        @JvmStatic
        fun getInstance(): AppLaunchTracker = instance
    }
}

/**
 * Records the time from launch to the activity's window first getting focus, then stops listening.
 */
class WindowFocusWatcher(private val tracker: AppLaunchTracker, private val activity: Activity) :
    ViewTreeObserver.OnWindowFocusChangeListener {

    private var done = false

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (!hasFocus || done) return
        done = true
        tracker.launchTiming.timeToFocusMs = maxOf(0L, System.currentTimeMillis() - tracker.launchStartTime)
        val observer = activity.window.decorView.viewTreeObserver
        if (observer.isAlive) observer.removeOnWindowFocusChangeListener(this)
    }
}
