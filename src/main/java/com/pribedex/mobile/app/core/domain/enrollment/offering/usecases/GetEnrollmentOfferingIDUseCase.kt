/*
 * For one enrollment UUID, gives a flow of that enrollment's offering id or an EnrollmentError.
 */
package com.pribedex.mobile.app.core.domain.enrollment.offering.usecases

import arrow.core.Either
import com.pribedex.mobile.app.core.domain.enrollment.common.EnrollmentRepository
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError
import com.pribedex.mobile.app.core.domain.enrollment.offering.models.EnrollmentOfferingId
import kotlinx.coroutines.flow.Flow
import java.util.UUID
import javax.inject.Inject

class GetEnrollmentOfferingIDUseCase @Inject constructor(private val enrollmentRepository: EnrollmentRepository) {
    /**
     * observeEnrollmentStatus is called as soon as invoke runs, but its flow is only collected
     * when the returned flow is collected.
     */
    operator fun invoke(id: UUID): Flow<Either<EnrollmentError, EnrollmentOfferingId?>> =
        EnrollmentOfferingIdFlow(enrollmentRepository.observeEnrollmentStatus(id))
}
