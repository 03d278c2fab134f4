/*
 * Looks up a verification by id, loads the enrollment it belongs to, then hands both to the
 * verification repository's confirmVerification. The result is Unit on success or the first
 * EnrollmentError met, since each bind() ends the either block on a Left.
 */
package com.pribedex.mobile.app.core.domain.enrollment.verification.usecases

import arrow.core.Either
import arrow.core.raise.either
import com.pribedex.mobile.app.core.domain.enrollment.common.EnrollmentRepository
import com.pribedex.mobile.app.core.domain.enrollment.common.models.Enrollment
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError
import com.pribedex.mobile.app.core.domain.enrollment.verification.EnrollmentVerificationRepository
import com.pribedex.mobile.app.core.domain.enrollment.verification.models.EnrollmentVerification
import kotlinx.coroutines.flow.first
import java.util.UUID
import javax.inject.Inject

class ReSendEnrollmentVerificationUseCase @Inject constructor(
    private val enrollmentRepository: EnrollmentRepository,
    private val enrollmentVerificationRepository: EnrollmentVerificationRepository,
) {
    suspend operator fun invoke(
        verificationId: UUID,
    ): Either<EnrollmentError, Unit> = either {
        // first() reads only the current emission of each observed flow, so nothing stays
        // subscribed; a verification error is wrapped as EnrollmentVerificationError.
        val verification: EnrollmentVerification = enrollmentVerificationRepository
            .observeVerification(verificationId)
            .first()
            .mapLeft { EnrollmentError.EnrollmentVerificationError(it) }
            .bind()

        // This Left is bound without mapping, so its error type must already be an
        // EnrollmentError.
        val enrollment: Enrollment = enrollmentRepository
            .observeEnrollmentStatus(verification.enrollmentId)
            .first()
            .bind()

        enrollmentVerificationRepository
            .confirmVerification(verificationId, enrollment)
            .mapLeft { EnrollmentError.EnrollmentVerificationError(it) }
            .bind()
    }
}
