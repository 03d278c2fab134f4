/*
 * Saves a billing address onto the enrollment's company details and reports progress through the
 * billingAddressButton field of the view model's buttons state. It marks that field Loading, reads
 * the current enrollment id, and fetches fleet information for it. It then posts company details
 * built from the fleet's carrier name and DOT number plus the given address. Every exit path
 * replaces Loading with either an Error or the post result.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.payment

import com.pribedex.mobile.app.core.domain.common.models.CommonError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.Address
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.companyDetails.EnrollmentCompanyDetails
import com.pribedex.mobile.app.core.domain.enrollment.common.models.companyDetails.EnrollmentCompanyIftaDetails
import com.pribedex.mobile.app.core.ui.extensions.toLCE
import com.pribedex.mobile.app.core.ui.state.LCE
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update

internal class UpdateCompanyDetailsBillingInformation(
    private val model: EnrollmentPaymentViewModel,
    private val address: Address
) {

    suspend operator fun invoke() {
        model.buttonsStateFlow.update { it.copy(billingAddressButton = LCE.Loading) }
        // firstOrNull suspends until the id flow emits or completes; if the flow completes without
        // a value, the result is null.
        val enrollmentId = model.enrollmentIdFlow.firstOrNull()
        if (enrollmentId == null) {
            model.buttonsStateFlow.update {
                it.copy(
                    billingAddressButton = LCE.Error(
                        EnrollmentError.FleetInformationError(
                            CommonError.UnknownError("Enrollment ID not Available.")
                        )
                    )
                )
            }
            return
        }
        val fleetInformationResult =
            model.fleetInfoGetter.invoke(enrollmentId).firstOrNull()
        // If the fleet flow has no emission, or the result's orNull gives null, the code takes the
        // same error path.
        val fleetInformation = fleetInformationResult?.orNull()
        if (fleetInformation == null) {
            model.buttonsStateFlow.update {
                it.copy(
                    billingAddressButton = LCE.Error(
                        EnrollmentError.FleetInformationError(
                            CommonError.UnknownError("Fleet Information Not Available.")
                        )
                    )
                )
            }
            return
        }

        val companyDetails = EnrollmentCompanyIftaDetails(
            enrollmentId = enrollmentId,
            dotNumber = fleetInformation.dotNumber,
            companyDetails = EnrollmentCompanyDetails(
                companyName = fleetInformation.carrierName,
                streetAddress = address.streetAddress,
                city = address.city,
                state = address.state,
                zipCode = address.zipOrPostalCode,
            ),
            null
        )

        val result = model.companyDetailsPoster.invoke(companyDetails)
        val lce = result.toLCE()
        // update copies the current state atomically, so the other button fields are kept.
        model.buttonsStateFlow.update { it.copy(billingAddressButton = lce) }
    }

}
