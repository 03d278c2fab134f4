/*
 * Throttles Compose data collection for a view with a counter shared on ScreenActionTracker, so
 * fetches happen on counts 0, 3, 6 and so on.
 */
package com.uxcam.internals.screenaction

import android.view.View
import android.view.ViewGroup
import com.uxcam.screenaction.tracker.ComposeTrackerHelper
import com.uxcam.screenaction.tracker.ScreenActionTracker

class ComposeDataFetcher(private val child: View) {

    fun fetch() {
        // only every third call fetches new Compose data
        if (ScreenActionTracker.composeFetchCount % 3 == 0) {
            // Throws if the view is not a ViewGroup.
            ComposeTrackerHelper.fetchNewData(child as ViewGroup)
        }
        ScreenActionTracker.composeFetchCount = ScreenActionTracker.composeFetchCount + 1
    }
}
