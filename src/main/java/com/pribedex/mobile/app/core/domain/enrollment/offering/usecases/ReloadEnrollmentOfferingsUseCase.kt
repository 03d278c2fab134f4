package com.pribedex.mobile.app.core.domain.enrollment.offering.usecases

import com.pribedex.mobile.app.core.domain.enrollment.offering.EnrollmentOfferingsRepository
import javax.inject.Inject

/**
 * Open; the repository is private, so subclasses cannot reach it.
 */
open class ReloadEnrollmentOfferingsUseCase @Inject constructor(private val enrollmentOfferingsRepository: EnrollmentOfferingsRepository) {
    suspend operator fun invoke() = enrollmentOfferingsRepository.reloadOfferings()
}
