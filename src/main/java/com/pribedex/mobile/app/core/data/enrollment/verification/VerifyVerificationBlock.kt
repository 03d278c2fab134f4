/*
 * Checks a verification code for a stored enrollment verification and, on approval, marks it
 * completed locally. Work runs inside a Raise context, so each failed step stops the flow before
 * later steps run. The lookup runs first, then the remote verify call, then the status check, and
 * the local write comes last. The local record therefore changes only after the server approves
 * the code.
 */
package com.pribedex.mobile.app.core.data.enrollment.verification

import arrow.core.raise.Raise
import com.pribedex.mobile.app.core.data.common.mappers.fromCallError
import com.pribedex.mobile.app.core.data.enrollment.verification.local.entities.DBEnrollmentVerificationStatus
import com.pribedex.mobile.app.core.data.enrollment.verification.remote.dtos.ApiVerifyEnrollmentVerificationStatus
import com.pribedex.mobile.app.core.domain.common.models.CommonError
import com.pribedex.mobile.app.core.domain.enrollment.verification.models.EnrollmentVerificationError
import com.pribedex.mobile.app.core.domain.enrollment.verification.models.EnrollmentVerificationId
import com.pribedex.mobile.app.core.domain.enrollment.verification.models.EnrollmentVerificationError.EnrollmentVerificationCommonError
import com.pribedex.mobile.app.core.domain.enrollment.verification.models.EnrollmentVerificationError.EnrollmentVerificationInvalidCodeError
import com.pribedex.mobile.app.core.domain.enrollment.verification.models.EnrollmentVerificationError.EnrollmentVerificationNotFoundError
import kotlinx.coroutines.withContext
import java.time.LocalDateTime
import java.util.UUID

internal suspend fun Raise<EnrollmentVerificationError>.verifyVerificationBlock(
    repository: DefaultEnrollmentVerificationRepository,
    verificationId: UUID,
    code: String
) {
    val enrollment = withContext(repository.dispatcher) {
        ObserveVerificationWithEnrollmentBlock(
            repository = repository,
            verificationId = verificationId,
        )(this)
    }

    // raise returns Nothing, so after this check the compiler treats enrollment as non-null for
    // the call below.
    if (enrollment == null) {
        raise(EnrollmentVerificationNotFoundError(EnrollmentVerificationId(verificationId)))
    }

    // Call errors are first converted by fromCallError and only then classified, so the 502 check
    // sees a CommonError rather than the raw call error.
    val response =
        withContext(repository.dispatcher) {
            VerifyCodeCallBlock(repository, enrollment, code)(this)
        }
            .mapLeft(::fromCallError)
            .mapLeft { error ->
                when {
                    // A 502 response is treated as an unknown verification
                    error is CommonError.HttpError && error.code == 502 ->
                        EnrollmentVerificationNotFoundError(EnrollmentVerificationId(verificationId))
                    else -> EnrollmentVerificationCommonError(error)
                }
            }
            .bind()

    // Any status other than APPROVED counts as a wrong code, and the submitted code is attached to
    // the error.
    if (response.data.status != ApiVerifyEnrollmentVerificationStatus.APPROVED) {
        raise(EnrollmentVerificationInvalidCodeError(code))
    }

    // LocalDateTime.toString gives an ISO-8601 local time with no zone offset.
    withContext(repository.dispatcher) {
        repository.localDataSource.updateVerificationStatusAndLastUpdated(
            verificationId,
            DBEnrollmentVerificationStatus.COMPLETED,
            LocalDateTime.now().toString(),
        )
    }
}
