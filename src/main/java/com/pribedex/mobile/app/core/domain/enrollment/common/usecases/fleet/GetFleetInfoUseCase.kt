/*
 * Narrows the observed enrollment status for one id to its fleet information, which may be null,
 * re-emitting on each status update.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.usecases.fleet

import arrow.core.Either
import com.pribedex.mobile.app.core.domain.enrollment.common.EnrollmentRepository
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetInformation
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class GetFleetInfoUseCase @Inject constructor(
    private val enrollmentRepository: EnrollmentRepository,
) {
    /**
     * A successful status with no fleet info arrives as Right(null), distinct from a Left
     * EnrollmentError, which passes through unmapped.
     */
    operator fun invoke(id: UUID): Flow<Either<EnrollmentError, EnrollmentFleetInformation?>> {
        return enrollmentRepository.observeEnrollmentStatus(enrollmentId = id)
            .map { either ->
                either.map { it.fleetInfo }
            }
    }
}
