/*
 * Exposes the repository's bulk removal of incomplete enrollments as one injectable, suspending
 * use case.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.usecases

import com.pribedex.mobile.app.core.domain.enrollment.common.EnrollmentRepository
import javax.inject.Inject

/**
 * Deletes every enrollment that was not completed.
 */
class DeleteAllIncompleteEnrollmentsUseCase @Inject constructor(
   val repository: EnrollmentRepository,
) {
    /**
     * Passes through whatever the repository returns and must be called from a coroutine.
     */
    suspend operator fun invoke() = repository.deleteAllIncompleteEnrollments()
}
