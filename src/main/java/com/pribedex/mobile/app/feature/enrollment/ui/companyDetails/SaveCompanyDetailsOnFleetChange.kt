/*
 * Saves the company details that follow from the current fleet state into the view model. A DOT
 * owner's carrier name and address are copied over. This matches the company name field, which
 * hides itself in that case, and every other case saves EMPTY.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.companyDetails

import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError

import com.pribedex.mobile.app.core.domain.enrollment.common.models.companyDetails.EnrollmentCompanyDetails
import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetInformation
import com.pribedex.mobile.app.core.ui.state.LCE
import com.pribedex.mobile.app.core.ui.state.contentOrNull

internal fun saveCompanyDetailsOnFleetChange(
    model: EnrollmentCompanyDetailsViewModel,
    fleetInfo: LCE<EnrollmentError, EnrollmentFleetInformation>,
) {
    val information = fleetInfo.contentOrNull()

    // A null from contentOrNull and a non-owner both take the else branch, so both save EMPTY.
    if (information != null && information.isDotOwner) {
        run {
            model.saveCompanyDetails(
                EnrollmentCompanyDetails(
                    companyName = information.carrierName,
                    streetAddress = information.streetAddress,
                    city = information.city,
                    state = information.state,
                    zipCode = information.zipCode,
                )
            )
        }
    } else {
        model.saveCompanyDetails(EnrollmentCompanyDetails.EMPTY)
    }
}
