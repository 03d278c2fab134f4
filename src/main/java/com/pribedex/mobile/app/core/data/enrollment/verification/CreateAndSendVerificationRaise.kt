/*
 * Asks the server to send a verification code for an enrollment, then records the sent
 * verification locally and returns a new id for it. The remote call runs first on the repository
 * dispatcher. If it fails, the error is raised and nothing is stored. If it succeeds, a random
 * UUID is made, and the enrollment's stored verification is replaced with one built from that
 * UUID, the method and the date in the response. The two private helpers take the same repository
 * and must run in this order, since storing needs the response.
 */
package com.pribedex.mobile.app.core.data.enrollment.verification

import arrow.core.getOrElse
import arrow.core.raise.Raise
import com.pribedex.mobile.app.core.data.common.remote.RemoteDataSourceUtils
import com.pribedex.mobile.app.core.data.enrollment.verification.mappers.toCreateRequest
import com.pribedex.mobile.app.core.data.enrollment.verification.mappers.toDBEnrollmentVerification
import com.pribedex.mobile.app.core.data.enrollment.verification.remote.dtos.ApiCreateEnrollmentVerificationResponse
import java.time.LocalDateTime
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
    context(raise: Raise<EnrollmentVerificationError>)
    suspend operator fun invoke(): EnrollmentVerificationId {
        // The first mapLeft turns the call error into the common error model and the second wraps
        // it as EnrollmentVerificationCommonError. getOrElse then raises it, which ends invoke
        // before a UUID is made or anything is written.
        val response = withContext(repository.dispatcher) {
            sendVerificationRequest(
                repository,
                enrollment,
                method
            )
        }
            .mapLeft(::fromCallError)
            .mapLeft(EnrollmentVerificationError::EnrollmentVerificationCommonError)
            .getOrElse { raise.raise(it) }
        // The id comes from the client, not from the server response. The same value goes into the
        // stored entity and is returned to the caller.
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
        return EnrollmentVerificationId(id)
    }
}

// Waits for connectivity, then asks the server to send a code to the contact of the chosen method.
private suspend fun sendVerificationRequest(
    repository: DefaultEnrollmentVerificationRepository,
    enrollment: Enrollment,
    method: EnrollmentVerificationMethod,
) = with(repository) {
    RemoteDataSourceUtils.awaitHasInternet(networkMonitor)
    remoteDataSource.sendVerificationCode(enrollment.id.value, enrollment.contact.toCreateRequest(method))
}

// Replaces the stored verification of this enrollment with the sent one, stamped with local time.
private suspend fun persistVerification(
    repository: DefaultEnrollmentVerificationRepository,
    enrollment: Enrollment,
    id: UUID,
    method: EnrollmentVerificationMethod,
    response: ApiCreateEnrollmentVerificationResponse,
) = with(repository.localDataSource) {
    // Deleting by enrollment id before the upsert clears any earlier verification stored under
    // that enrollment. The last-updated value is the ISO-8601 text of LocalDateTime.now().
    deleteVerification(enrollment.id.value)
    upsertVerificationAndLastUpdated(enrollment.toDBEnrollmentVerification(id, method, response.data.date), LocalDateTime.now().toString())
}
