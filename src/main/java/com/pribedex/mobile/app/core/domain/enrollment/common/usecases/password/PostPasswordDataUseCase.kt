/*
 * Passes a new password for the enrollment with the given UUID to
 * EnrollmentRepository.postNewPassword and returns that suspend call's result unchanged.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.usecases.password

import com.pribedex.mobile.app.core.domain.enrollment.common.EnrollmentRepository
import javax.inject.Inject
import java.util.UUID

open class PostPasswordDataUseCase @Inject constructor(private val enrollmentRepository: EnrollmentRepository) {
    suspend operator fun invoke(enrollmentId: UUID, password: String) =
        enrollmentRepository.postNewPassword(enrollmentId, password)
}
