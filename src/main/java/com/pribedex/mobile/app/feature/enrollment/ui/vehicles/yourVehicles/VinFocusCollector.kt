/*
 * Listens to the VIN text field's interactions and reports focus gains and losses to analytics.
 * Unlike the other field collectors, it keeps no touched state. On losing focus, it hands the
 * vehicle's VIN back through onVinChanged, and does so before tracking.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.vehicles.yourVehicles

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.Interaction
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentVehicle
import com.pribedex.mobile.app.feature.enrollment.analytics.trackTextFieldFocus
import kotlinx.coroutines.flow.FlowCollector

internal class VinFocusCollector(
    private val analyticsHelper: AnalyticsHelper,
    private val onVinChanged: (String) -> Unit,
    private val vehicle: EnrollmentVehicle,
) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        when (value) {
            is FocusInteraction.Focus -> {
                analyticsHelper.trackTextFieldFocus(
                    "vin_text_field",
                    true,
                )
            }
            is FocusInteraction.Unfocus -> {
                // Passes the VIN read from the vehicle given at construction, not text typed since
                // then. This callback runs before the Unfocus event is tracked.
                onVinChanged(vehicle.vin)
                analyticsHelper.trackTextFieldFocus(
                    "vin_text_field",
                    false,
                )
            }
        }
    }
}
