package com.uxcam.start

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.uxcam.internals.SessionRepository
import com.uxcam.screenaction.log.Verbose

/**
 *  Initializer for ProcessLifecycleOwner observer registration.
 *
 * Ensures ProcessLifecycleOwner.get() and observer registration
 * happen on the Main thread.
 *
 */
object ProcessLifecycleInitializer {

    /**
     *  Registers AppInBackgroundObserver on ProcessLifecycleOwner.
     *
     * The observer will be registered synchronously if called from Main,
     * or the registration is posted to Main otherwise.
     *
     * @param sessionRepository The session repository to pass to AppInBackgroundObserver
     */
    @JvmStatic
    fun registerObserver(sessionRepository: SessionRepository) {
        // Pre-flight thread and state logging
        val threadName = Thread.currentThread().name
        // Looper.myLooper() is null on threads without a looper, so those count as not main.
        val isMainThread = Looper.myLooper() == Looper.getMainLooper()
        Verbose.debugD("ProcessLifecycleInit [OBSERVER_REG] registerObserver() called from thread: $threadName, isMainThread: $isMainThread")
        Verbose.debugD("Attempting to register AppInBackgroundObserver")

        if (isMainThread) {
            try {
                // Already on Main - register synchronously
                Verbose.debugD("ProcessLifecycleInit [OBSERVER_REG] On Main thread, registering observer synchronously")

                // Get and log the lifecycle owner
                val lifecycleOwner = ProcessLifecycleOwner.get()
                Verbose.debugD("ProcessLifecycleInit [OBSERVER_REG] Got ProcessLifecycleOwner: $lifecycleOwner")

                // Get and log the lifecycle
                val lifecycle = lifecycleOwner.lifecycle
                Verbose.debugD("ProcessLifecycleInit[OBSERVER_REG] Got lifecycle: $lifecycle, current state: ${lifecycle.currentState}")

                // Create observer with detailed logging
                val observer = AppInBackgroundObserver(sessionRepository)
                Verbose.debugD("ProcessLifecycleInit [OBSERVER_REG] Created observer: $observer")

                // LifecycleRegistry requires the main thread and replays events up to the current
                // state to a newly added observer.
                lifecycle.addObserver(observer)
                Verbose.debugD("ProcessLifecycleInit [OBSERVER_REG] ✓ Observer registered successfully (synchronous)")
                Verbose.debugD("AppInBackgroundObserver registered successfully")

                // Check whether the owner is still in its initial state
                val currentState = lifecycle.currentState
                // This state only triggers warning logs. The observer stays registered either way.
                if (currentState == Lifecycle.State.INITIALIZED) {
                    Verbose.w("""ProcessLifecycleInit[OBSERVER_REG] ⚠️ WARNING: ProcessLifecycleOwner is in INITIALIZED state!
This means activities haven't triggered lifecycle transitions yet.
ProcessLifecycleOwner will NOT detect background transitions until state >= STARTED.

Possible causes:
1. Observer registered before activities started (normal during early init)
2. Activities started before ProcessLifecycleOwner initialization (race condition)
3. ReportFragment not injected into activities

Impact: ProcessLifecycleOwner.onStop() will NOT be called when app backgrounds.
Solution: ActivityCountingBackgroundObserver should be used as primary mechanism.""")
                    Verbose.debugW("ProcessLifecycleOwner in INITIALIZED state - may not work for background detection")
                } else {
                    Verbose.debugD("ProcessLifecycleInit [OBSERVER_REG] ProcessLifecycleOwner state is $currentState (healthy)")
                    Verbose.debugD("ProcessLifecycleOwner state: $currentState")
                }

            } catch (e: Exception) {
                Verbose.debugE("ProcessLifecycleInit[OBSERVER_REG] ✗ Failed to register observer synchronously $e)")
                Verbose.debugE("Failed to register AppInBackgroundObserver: ${e.message}")
                // The failure is rethrown so the caller sees it. From the posted path it is thrown
                // on the main thread instead.
                throw e
            }
        } else {
            // Not on Main - post the registration to the Main handler
            Verbose.debugD("ProcessLifecycleInit[OBSERVER_REG] Not on Main thread, posting registration to Main handler")
            try {
                val mainHandler = Handler(Looper.getMainLooper())
                // Re-entering on the main looper takes the synchronous branch. Registration
                // happens later, so the observer is not yet added when this call returns.
                mainHandler.post { registerObserver(sessionRepository) }
                Verbose.debugD("ProcessLifecycleInit [OBSERVER_REG] Registration posted to Main handler successfully")
            } catch (e: Exception) {
                Verbose.debugE("ProcessLifecycleInit [OBSERVER_REG] ✗ Failed to post registration to Main handler $e")
                Verbose.debugE("Failed to post observer registration: ${e.message}")
                // This only covers failure to post. Registration errors happen later on the main
                // thread.
                throw e
            }
        }
    }
}
