/*
 * Rebuilds screen-action data for stored view roots, one ViewGroup root at a time, while a global
 * rescanning flag is raised.
 */
package com.uxcam.internals.screenaction

import android.view.ViewGroup
import com.uxcam.screenaction.models.ViewRootData
import com.uxcam.screenaction.repository.ScreenActionViewsRepository
import com.uxcam.screenaction.tracker.ScreenActionTracker
import java.util.ArrayList

/**
 * Rescans every stored view root that is a [ViewGroup] with a fresh [ScreenActionTracker]
 * that shares the repository of [tracker].
 */
class ViewRootScanner(private val items: ArrayList<ViewRootData>, private val tracker: ScreenActionTracker) {

    fun scan() {
        items.forEach {
            val view = it.view
            if (view is ViewGroup) {
                val repository: ScreenActionViewsRepository = tracker.screenActionViewsRepository
                // The flag is static. It is lowered after the catch, so an Exception thrown in the
                // fetch still clears it.
                ScreenActionTracker.isRescanning = true
                try {
                    // Each root starts from a reset repository that is shared with the original
                    // tracker.
                    repository.reset()
                    ScreenActionTracker(tracker.screenActionProvider, repository).fetchScreenActionData(view)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                ScreenActionTracker.isRescanning = false
            }
        }
    }

}
