package com.pribedex.mobile.app.feature.enrollment.ui.vehicles.yourVehicles

import androidx.compose.foundation.interaction.MutableInteractionSource
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentVehicle

/**
 * Connects a text field's interaction stream to a VinFocusCollector, so that focus changes drive
 * analytics and the onVinChanged callback.
 */
private class VinFocusEffect(
    private val interactionSource: MutableInteractionSource,
    private val analyticsHelper: AnalyticsHelper,
    private val onVinChanged: (String) -> Unit,
    private val vehicle: EnrollmentVehicle,
) {
    /**
     * Does not return normally, because a MutableInteractionSource's interactions flow never
     * completes. It stops only when its coroutine is cancelled. The collector keeps the vehicle
     * that was passed in here.
     */
    suspend fun collect() {
        interactionSource.interactions.collect(
            VinFocusCollector(
                analyticsHelper = analyticsHelper,
                onVinChanged = onVinChanged,
                vehicle = vehicle,
            )
        )
    }
}
