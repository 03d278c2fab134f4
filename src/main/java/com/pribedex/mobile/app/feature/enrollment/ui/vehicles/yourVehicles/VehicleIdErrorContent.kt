/*
 * Shows the vehicle-id validation error through ErrorText, but only while showError is true;
 * otherwise it composes nothing.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.vehicles.yourVehicles

import androidx.compose.runtime.Composable
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentAddVehiclesFormValidationError
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.ErrorText

private class VehicleIdErrorContent(
    private val showError: Boolean,
    private val error: EnrollmentAddVehiclesFormValidationError,
) {
    @Composable
    operator fun invoke() {
        if (showError) {
            // A null message becomes an empty string, so ErrorText still composes.
            ErrorText(error.message.orEmpty())
        }
    }
}
