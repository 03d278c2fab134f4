/*
 * Resends a verification inside a Raise context. It loads the stored verification, sends the
 * resend request for the enrollment, then saves the result, each step on the repository's
 * dispatcher. A failing step raises and ends the chain, so nothing is saved unless the request
 * succeeded.
 */
package com.pribedex.mobile.app.core.data.enrollment.verification

import arrow.core.raise.Raise
import com.pribedex.mobile.app.core.data.common.mappers.fromCallError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.Enrollment
import com.pribedex.mobile.app.core.domain.enrollment.verification.models.EnrollmentVerificationError
import com.pribedex.mobile.app.core.domain.enrollment.verification.models.EnrollmentVerificationId
import kotlinx.coroutines.withContext
import java.util.UUID

internal class ResendVerificationRaise(
    private val repository: DefaultEnrollmentVerificationRepository,
    private val verificationId: UUID,
    private val enrollment: Enrollment
) : suspend (Raise<EnrollmentVerificationError>) -> Unit {

    override suspend fun invoke(raiseContext: Raise<EnrollmentVerificationError>): Unit = with(raiseContext) {
        // bind passes on firstVerification's own error. A successful but null result means there
        // is no such verification, and it raises EnrollmentVerificationNotFoundError.
        val verification = withContext(repository.dispatcher) {
            repository.firstVerification(verificationId)
        }.bind() ?: raise(EnrollmentVerificationError.EnrollmentVerificationNotFoundError(EnrollmentVerificationId(verificationId)))
        val response = withContext(repository.dispatcher) {
            repository.sendResendRequest(enrollment, verification)
        }.mapLeft {
            EnrollmentVerificationError.EnrollmentVerificationCommonError(fromCallError(it))
        }.bind()
        withContext(repository.dispatcher) {
            repository.saveResentVerification(enrollment, verificationId, verification, response)
        }
    }
}
