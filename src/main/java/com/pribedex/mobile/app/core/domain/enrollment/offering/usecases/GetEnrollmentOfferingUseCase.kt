package com.pribedex.mobile.app.core.domain.enrollment.offering.usecases

import com.pribedex.mobile.app.core.domain.enrollment.offering.EnrollmentOfferingsRepository
import javax.inject.Inject
import java.util.UUID

/**
 * Open; the repository is private, so subclasses cannot reach it.
 */
open class GetEnrollmentOfferingUseCase @Inject constructor(private val enrollmentOfferingsRepository: EnrollmentOfferingsRepository) {
    operator fun invoke(customerProgramId: UUID) = enrollmentOfferingsRepository.observeOffering(customerProgramId)
}
