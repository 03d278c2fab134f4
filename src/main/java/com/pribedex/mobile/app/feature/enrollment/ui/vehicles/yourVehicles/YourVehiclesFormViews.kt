package com.pribedex.mobile.app.feature.enrollment.ui.vehicles.yourVehicles

import com.pribedex.mobile.app.core.analytics.common.recorder.ScreenTag
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.pribedex.mobile.app.core.analytics.common.AnalyticsEvent
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentVehicle
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentVehicleError
import com.pribedex.mobile.app.libs.designsystem.testing.testTagWithPrefix
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme
import com.pribedex.mobile.app.libs.designsystem.theme.getHighlightColor

/** Logged when a field of the add-vehicle form gains focus. */
internal data object REG_ADD_VEHICLES_PLATE_FOCUS : AnalyticsEvent(name = "reg_add_vehicles_plate_focus")
internal data object REG_ADD_VEHICLES_WEIGHT_FOCUS : AnalyticsEvent(name = "reg_add_vehicles_weight_focus")
internal data object REG_ADD_VEHICLES_VID_FOCUS : AnalyticsEvent(name = "reg_add_vehicles_vid_focus")
internal data object REG_ADD_VEHICLES_VIN_FOCUS : AnalyticsEvent(name = "reg_add_vehicles_vin_focus")

/** Trailing icon of a field whose value was checked and accepted. */
@Composable
internal fun SuccessIcon(modifier: Modifier = Modifier) {
    Icon(
        imageVector = Icons.Filled.CheckCircle,
        contentDescription = null,
        tint = getHighlightColor(PrePassTheme.colors),
        modifier = modifier.testTagWithPrefix("success_icon"),
    )
}

/** Trailing icon of a field whose value was checked and rejected. */
@Composable
internal fun ErrorIcon(modifier: Modifier = Modifier) {
    Icon(
        imageVector = Icons.Filled.Error,
        contentDescription = null,
        tint = PrePassTheme.colors.standard.error,
        modifier = modifier.testTagWithPrefix("error_icon"),
    )
}

/** Text shown under the VIN field for a failed VIN check. */
internal val EnrollmentVehicleError.message: String
    get() = when (this) {
        is EnrollmentVehicleError.EnrollmentVehicleAlreadyTakenError -> "VIN already in use"
        EnrollmentVehicleError.EnrollmentVehicleNotFoundError -> "VIN not found"
        is EnrollmentVehicleError.EnrollmentVehicleCommonError,
        is EnrollmentVehicleError.EnrollmentVehicleUnknownError -> "Unable to check VIN"
    }

/**
 * A vehicle registered in one state only: its plate is not apportioned (no IRP number), so it may
 * not travel across state lines.
 */
internal val EnrollmentVehicle.isSingleJurisdiction: Boolean
    get() = irpNumber.isBlank()

/** Analytics screen of the vehicle list, set again when a picker or the screen is left. */
internal object YourVehiclesScreenTag : ScreenTag("your_vehicles")
