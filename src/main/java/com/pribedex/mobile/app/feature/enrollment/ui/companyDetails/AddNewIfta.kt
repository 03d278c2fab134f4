/*
 * Stamps user-entered IFTA details with the current enrollment id and a manually-added flag,
 * stores them in the repository, then makes them the form's current IFTA value.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.companyDetails

import com.pribedex.mobile.app.core.domain.enrollment.dot.models.IftaDetails
import kotlinx.coroutines.flow.first

internal suspend fun EnrollmentCompanyDetailsViewModel.addNewIfta(details: IftaDetails) {
    val enrollmentId = enrollmentIdFlow.first()
    val ifta = details.copy(
        enrollmentId = enrollmentId,
        manuallyAdded = true,
    )
    addIftaUseCase.enrollmentDotRepository.addIfta(ifta)
    iftaDetailsFlow.value = ifta
}
