/*
 * Maps each fleet travel type to the string resource for its label. The when is exhaustive, so a
 * new enum value will not compile until it has a mapping here.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.fleet

import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetTravelTypes
import com.pribedex.mobile.app.feature.enrollment.R

fun EnrollmentFleetTravelTypes.toLabelRes(): Int = when (this) {
    EnrollmentFleetTravelTypes.INTRASTATE -> R.string.enrollment_fleet_travel_type_local
    EnrollmentFleetTravelTypes.INTERSTATE -> R.string.enrollment_fleet_travel_type_interstate
}
