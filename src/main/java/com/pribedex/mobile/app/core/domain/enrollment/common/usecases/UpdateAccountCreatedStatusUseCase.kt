/*
 * Wraps the repository's account-created status update for one enrollment ID in an injectable use
 * case that can be called like a function.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.usecases

import com.pribedex.mobile.app.core.domain.enrollment.common.EnrollmentRepository
import javax.inject.Inject
import java.util.UUID

open class UpdateAccountCreatedStatusUseCase @Inject constructor(
    private val enrollmentRepository: EnrollmentRepository,
) {
    suspend operator fun invoke(enrollmentId: UUID) = enrollmentRepository.updateAccountCreatedStatus(enrollmentId)
}
