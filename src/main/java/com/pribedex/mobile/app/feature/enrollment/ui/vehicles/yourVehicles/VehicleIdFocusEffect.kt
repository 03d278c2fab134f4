/*
 * Connects a text field's interaction stream to a VehicleIdFocusCollector, so that focus changes
 * drive analytics and the shared touched flag.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.vehicles.yourVehicles

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper

private class VehicleIdFocusEffect(
    private val interactionSource: MutableInteractionSource,
    private val analyticsHelper: AnalyticsHelper,
    private val touchedState: MutableState<Boolean>,
) {
    /**
     * Does not return normally, because a MutableInteractionSource's interactions flow never
     * completes. It stops only when its coroutine is cancelled.
     */
    suspend fun collect() {
        interactionSource.interactions.collect(
            VehicleIdFocusCollector(
                analyticsHelper = analyticsHelper,
                touchedState = touchedState,
            )
        )
    }
}
