/*
 * Narrows the repository's observed enrollment status for one id to its auto-pay flag, emitting
 * once per status emission.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.usecases.confirmation

import arrow.core.Either
import com.pribedex.mobile.app.core.domain.enrollment.common.EnrollmentRepository
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class GetAutoPayUseCase @Inject constructor(
    private val enrollmentRepository: EnrollmentRepository,
) {
    /**
     * Either.map touches only Right values, so an EnrollmentError passes through as Left
     * unchanged.
     */
    operator fun invoke(enrollmentId: UUID): Flow<Either<EnrollmentError, Boolean>> =
        enrollmentRepository.observeEnrollmentStatus(enrollmentId)
            .map { result -> result.map { it.autoPay } }
}
