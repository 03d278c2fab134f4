package com.pribedex.mobile.app.core.domain.enrollment.offering.usecases

import arrow.core.Either
import com.pribedex.mobile.app.core.domain.enrollment.common.EnrollmentRepository
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError
import com.pribedex.mobile.app.core.domain.enrollment.offering.models.EnrollmentOfferingId
import kotlinx.coroutines.flow.Flow

/**
 * Emits null when the enrollment has no offering id; enrollment errors pass through unchanged.
 */
class GetEnrollmentOfferingIDUseCase(private val enrollmentRepository: EnrollmentRepository) {
    operator fun invoke(): Flow<Either<EnrollmentError, EnrollmentOfferingId?>> =
        EnrollmentOfferingIdFlow(enrollmentRepository.observeEnrollment())
}
