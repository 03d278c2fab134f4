/*
 * Times the app launch and tracks the current activity through the lifecycle callbacks, using the
 * shared AppLaunchTracker singleton. Creation or start records a launch start time if none exists
 * yet. The first resume after that reads the start time, stores the duration and a cold or warm
 * type, and then turns off further measurement.
 */
package com.uxcam

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.uxcam.internals.AppLaunchTracker
import com.uxcam.internals.WindowFocusWatcher
import com.uxcam.screenaction.utils.Util
import java.lang.ref.WeakReference

class ActivityLifecycleListener(val contentProvider: UXCamContentProvider) :
    Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Called for every created activity, before any launch start time is stamped.
        contentProvider.initializeCoreModuleOnFirstActivity()
        // Stamp the launch start time as a fallback if it wasn't recorded earlier.
        val tracker = AppLaunchTracker.getInstance()
        // Zero means no start time has been recorded, so an earlier stamp is never overwritten.
        if (tracker.launchStartTime == 0L) {
            tracker.launchStartTime = System.currentTimeMillis()
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        // A weak reference lets the stored activity still be garbage collected after it is
        // destroyed.
        Util.currentActivityRef = WeakReference(activity)
        // Measure the launch time once, on the first resume after the launch.
        val tracker = AppLaunchTracker.getInstance()
        if (!tracker.shouldMeasureLaunch) return
        val watcher = WindowFocusWatcher(tracker, activity)
        val decorView = activity.window.decorView
        decorView.viewTreeObserver.addOnWindowFocusChangeListener(watcher)
        // If the window already has focus, a focus change event may not arrive, so the watcher is
        // called directly.
        if (decorView.hasFocus()) watcher.onWindowFocusChanged(true)
        // Launches after this first one are warm.
        decorView.post { tracker.isColdLaunch = false }
        val nowMs = System.currentTimeMillis()
        val requestedAt = tracker.launchStartTime
        // A negative gap is clamped to zero: with a start of 1000 and a current time of 1450 the
        // duration is 450, and with a current time of 900 it is 0.
        tracker.launchTiming.durationMs = if (nowMs - requestedAt > 0L) nowMs - requestedAt else 0L
        // isColdLaunch is still unchanged here, because the block posted above runs only after
        // this method returns.
        tracker.launchTiming.launchType = if (tracker.isColdLaunch) "cold" else "warm"
        // Cleared so that later resumes skip measurement unless something sets the flag again.
        tracker.shouldMeasureLaunch = false
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
        val tracker = AppLaunchTracker.getInstance()
        // Same fallback as in onActivityCreated, for a start callback that arrives before any
        // stamp exists.
        if (tracker.launchStartTime == 0L) {
            tracker.launchStartTime = System.currentTimeMillis()
        }
    }

    override fun onActivityStopped(activity: Activity) {
    }

}
