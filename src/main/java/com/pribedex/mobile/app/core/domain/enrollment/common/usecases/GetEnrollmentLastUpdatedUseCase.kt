/*
 * Turns the enrollment status stream for one id into a stream of its lastUpdated value.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.usecases

import com.pribedex.mobile.app.core.domain.enrollment.common.EnrollmentRepository
import javax.inject.Inject
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentId
import kotlinx.coroutines.flow.map

/**
 * Streams when the enrollment was last updated.
 */
class GetEnrollmentLastUpdatedUseCase @Inject constructor(
   val repository: EnrollmentRepository,
) {
    /**
     * Maps inside each Either, so errors pass through unchanged and only Right values become
     * lastUpdated.
     */
    operator fun invoke(id: EnrollmentId) =
        repository.observeEnrollmentStatus(id.value).map { result -> result.map { it.lastUpdated } }
}
