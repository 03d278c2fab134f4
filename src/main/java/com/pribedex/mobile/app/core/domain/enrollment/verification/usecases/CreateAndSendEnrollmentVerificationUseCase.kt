/*
 * Looks up an enrollment by ID and asks the verification repository to send a verification for it
 * by the chosen method, returning the new verification's ID. Everything runs inside Arrow's either
 * block, so the first failure ends the call as a Left.
 */
package com.pribedex.mobile.app.core.domain.enrollment.verification.usecases

import arrow.core.Either
import arrow.core.raise.either
import com.pribedex.mobile.app.core.domain.enrollment.common.EnrollmentRepository
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError
import com.pribedex.mobile.app.core.domain.enrollment.verification.EnrollmentVerificationRepository
import com.pribedex.mobile.app.core.domain.enrollment.verification.models.EnrollmentVerificationId
import com.pribedex.mobile.app.core.domain.enrollment.verification.models.EnrollmentVerificationMethod
import java.util.UUID
import kotlinx.coroutines.flow.first
import javax.inject.Inject

/**
 * Sends enrollment verification to the specified method (SMS, email, etc.).
 */
class CreateAndSendEnrollmentVerificationUseCase @Inject constructor(
    private val enrollmentRepository: EnrollmentRepository,
    private val enrollmentVerificationRepository: EnrollmentVerificationRepository,
) {
    /**
     * Being an operator, it lets callers invoke the use case like a function, for example
     * useCase(enrollmentId, method).
     */
    suspend operator fun invoke(
        enrollmentId: UUID,
        method: EnrollmentVerificationMethod
    ): Either<EnrollmentError, EnrollmentVerificationId> = either {

        // Reads only the first emitted value and then stops collecting; a Left there is raised by
        // bind, so no verification is sent. If the flow completes without emitting anything, first
        // throws instead.
        val enrollment = enrollmentRepository.observeEnrollmentStatus(enrollmentId).first().bind()

        // mapLeft wraps verification errors before bind, keeping the block's single error type
        // EnrollmentError; on success the returned ID becomes the result.
        enrollmentVerificationRepository.sendVerification(enrollment, method)
            .mapLeft { EnrollmentError.EnrollmentVerificationError(it) }
            .bind()
    }
}
