package com.pribedex.mobile.app.core.domain.enrollment.offering.usecases

import com.pribedex.mobile.app.core.domain.enrollment.offering.EnrollmentOfferingsRepository

/**
 * Open with no members; the repository is private, so subclasses cannot reach it.
 */
open class GetEnrollmentOfferingsUseCase(private val enrollmentOfferingsRepository: EnrollmentOfferingsRepository)
