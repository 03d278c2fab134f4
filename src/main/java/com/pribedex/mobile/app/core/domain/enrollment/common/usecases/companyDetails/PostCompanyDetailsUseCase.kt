/*
 * Forwards one combined company and IFTA details object to the repository, as a single suspending
 * call.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.usecases.companyDetails

import com.pribedex.mobile.app.core.domain.enrollment.common.EnrollmentRepository
import javax.inject.Inject
import com.pribedex.mobile.app.core.domain.enrollment.common.models.companyDetails.EnrollmentCompanyIftaDetails

/**
 * Saves the company and IFTA details through the enrollment repository.
 */
class PostCompanyDetailsUseCase @Inject constructor(
    private val enrollmentRepository: EnrollmentRepository,
) {
    /**
     * Returns whatever the repository's update returns, unchanged; it suspends until the
     * repository finishes, so callers must be inside a coroutine.
     */
    suspend operator fun invoke(companyDetails: EnrollmentCompanyIftaDetails) =
        enrollmentRepository.updateCompanyDetails(companyDetails)
}
