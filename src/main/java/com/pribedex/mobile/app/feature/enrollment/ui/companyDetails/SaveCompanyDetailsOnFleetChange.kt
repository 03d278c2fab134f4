package com.pribedex.mobile.app.feature.enrollment.ui.companyDetails

import androidx.compose.runtime.State

import com.pribedex.mobile.app.core.domain.enrollment.common.models.companyDetails.EnrollmentCompanyDetails
import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetInformation
import com.pribedex.mobile.app.core.ui.state.LCE
import com.pribedex.mobile.app.core.ui.state.contentOrNull

/**
 * Company details follow the fleet state. DOT owners get them copied from fleet information, and
 * every other case saves EMPTY.
 */
private suspend fun saveCompanyDetailsOnFleetChange(
    model: EnrollmentCompanyDetailsViewModel,
    fleetInfoState: State<LCE<EnrollmentFleetInformation>>,
    companyDetailsState: State<EnrollmentCompanyDetails>
) {
    // Null unless the state holds content, which covers loading and error.
    val information = fleetInfoState.value.contentOrNull

    if (information != null && information.isDotOwner) {
        companyDetailsState.value.let {
            model.saveCompanyDetails(
                EnrollmentCompanyDetails.create(
                    companyName = information.carrierName,
                    streetAddress = information.streetAddress,
                    city = information.city,
                    state = information.state,
                    zip = information.zipCode,
                )
            )
        }
    } else {
        // Loading, error and non-owner states all land here and save EMPTY.
        model.saveCompanyDetails(EnrollmentCompanyDetails.EMPTY)
    }
}
