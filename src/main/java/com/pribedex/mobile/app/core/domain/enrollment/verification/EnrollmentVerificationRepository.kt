package com.pribedex.mobile.app.core.domain.enrollment.verification

import arrow.core.Either
import com.pribedex.mobile.app.core.domain.enrollment.common.models.Enrollment
import com.pribedex.mobile.app.core.domain.enrollment.verification.models.EnrollmentVerification
import com.pribedex.mobile.app.core.domain.enrollment.verification.models.EnrollmentVerificationError
import com.pribedex.mobile.app.core.domain.enrollment.verification.models.EnrollmentVerificationId
import com.pribedex.mobile.app.core.domain.enrollment.verification.models.EnrollmentVerificationMethod
import java.util.UUID
import kotlinx.coroutines.flow.Flow

/**
 * Enrollment verification repository interface.
 */
interface EnrollmentVerificationRepository {

    /**
     * Sends an enrollment verification request.
     *
     * @param enrollment The enrollment to send the verification for.
     * @param method The method to send the verification to.
     *
     * @return The ID of the verification, or an [EnrollmentVerificationError].
     */
    suspend fun sendVerification(
        enrollment: Enrollment,
        method: EnrollmentVerificationMethod,
    ): Either<EnrollmentVerificationError, EnrollmentVerificationId>

    /**
     * Observes an enrollment verification.
     *
     * @param verificationId The ID of the verification.
     */
    fun observeVerification(verificationId: UUID): Flow<Either<EnrollmentVerificationError, EnrollmentVerification>>

    /**
     * Verifies an enrollment verification code.
     *
     * @param code The verification code.
     * @param verificationId The verification ID.
     *
     * @return Success or failure.
     */
    suspend fun verifyCode(
        code: String,
        verificationId: UUID,
    ): Either<EnrollmentVerificationError, Unit>

    /**
     * To mark an enrollment as confirmed once it has been successfully verified.
     */
    suspend fun confirmVerification(verificationId: UUID, enrollment: Enrollment): Either<EnrollmentVerificationError, Unit>

}
