/*
 * Passes a code and verification id straight to the repository's verifyCode and returns that
 * result unchanged; the class is open so it can be subclassed.
 */
package com.pribedex.mobile.app.core.domain.enrollment.verification.usecases

import com.pribedex.mobile.app.core.domain.enrollment.verification.EnrollmentVerificationRepository
import javax.inject.Inject
import java.util.UUID

open class VerifyEnrollmentVerificationUseCase @Inject constructor(
    private val enrollmentVerificationRepository: EnrollmentVerificationRepository,
) {
    suspend operator fun invoke(code: String, verificationId: UUID) =
        enrollmentVerificationRepository.verifyCode(code, verificationId)
}
