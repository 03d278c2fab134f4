/*
 * Sends the remote request that asks for a new verification code for an enrollment. It waits on
 * the repository's network monitor and then posts a create request built from the enrollment's
 * contact.
 */
package com.pribedex.mobile.app.core.data.enrollment.verification

import arrow.core.Either
import arrow.retrofit.adapter.either.networkhandling.CallError
import com.pribedex.mobile.app.core.data.common.remote.RemoteDataSourceUtils
import com.pribedex.mobile.app.core.data.enrollment.verification.mappers.toCreateRequest
import com.pribedex.mobile.app.core.data.enrollment.verification.remote.dtos.ApiCreateEnrollmentVerificationResponse
import com.pribedex.mobile.app.core.domain.enrollment.common.models.Enrollment
import com.pribedex.mobile.app.core.domain.enrollment.verification.models.EnrollmentVerification

internal suspend fun DefaultEnrollmentVerificationRepository.sendResendRequest(
    enrollment: Enrollment,
    current: EnrollmentVerification,
): Either<CallError, ApiCreateEnrollmentVerificationResponse> {
    // The connectivity wait comes first, so the remote call is made only after it returns.
    RemoteDataSourceUtils.awaitHasInternet(networkMonitor)
    // The current verification's method is reused, so the new code goes out the same way as the
    // one being replaced.
    val request = enrollment.contact.toCreateRequest(current.method)
    // Call failures are returned to the caller as a `CallError` Left rather than being saved or
    // emitted here.
    return remoteDataSource.sendVerificationCode(
        enrollmentId = enrollment.id.value,
        request = request,
    )
}
