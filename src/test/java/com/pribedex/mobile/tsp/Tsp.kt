package com.pribedex.mobile.tsp

import android.Manifest
import com.pribedex.mobile.app.core.data.tsp.TSPFlowState
import com.pribedex.mobile.app.core.data.tsp.TSPUserState
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

/** The device's part in the TSP jobs' tests. */
object Tsp {
    /**
     * Clears the TSP state the app keeps in a process-wide singleton (TSPFlowState.getInstance()), which outlives one
     * test's application in Robolectric's shared sandbox, as a new process would start without it.
     */
    fun newProcess() {
        TSPFlowState.getInstance().mutableState.value = TSPUserState.DEFAULT
    }

    /** The driver has already allowed notifications, location (also in the background) and drawing over apps. */
    fun grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
        )
        ShadowSettings.setCanDrawOverlays(true)
    }
}
