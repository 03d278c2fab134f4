package com.pribedex.mobile.app.core.data.enrollment.verification

import arrow.core.raise.Raise
import com.pribedex.mobile.app.core.data.common.mappers.fromCallError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.Enrollment
import com.pribedex.mobile.app.core.domain.enrollment.verification.models.EnrollmentVerificationError
import com.pribedex.mobile.app.core.domain.enrollment.verification.models.EnrollmentVerificationId
import com.pribedex.mobile.app.core.domain.enrollment.verification.models.EnrollmentVerificationMethod
import kotlinx.coroutines.withContext
import java.util.UUID

internal class CreateAndSendVerificationRaise(
    private val repository: DefaultEnrollmentVerificationRepository,
    private val enrollment: Enrollment,
    private val method: EnrollmentVerificationMethod,
) {
    context(_: Raise<EnrollmentVerificationError>)
    suspend operator fun invoke(): EnrollmentVerificationId {
        // A failed request becomes a common verification error that bind raises, so nothing is
        // stored and no id is created.
        val response = withContext(repository.dispatcher) {
            sendVerificationRequest(
                repository,
                enrollment,
                method
            )
        }
            .mapLeft(::fromCallError)
            .mapLeft(EnrollmentVerificationError::EnrollmentVerificationCommonError)
            .bind()
        // The id is generated on the device, not taken from the response, and is what the caller
        // gets back.
        val id =
            UUID.randomUUID()
        // The result of storing the verification locally is not checked.
        withContext(repository.dispatcher) {
            persistVerification(
                repository,
                enrollment,
                id,
                method,
                response
            )
        }
        // The id is returned even if storing the verification failed.
        return EnrollmentVerificationId(id)
    }
}
