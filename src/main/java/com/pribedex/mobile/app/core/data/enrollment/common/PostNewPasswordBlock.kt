/*
 * Creates the enrollment's user account from a password. It reads the contact details from the
 * first emitted enrollment status, then posts a password body built from them on the repository
 * dispatcher. Failures in either step are raised as EnrollmentError.
 */
package com.pribedex.mobile.app.core.data.enrollment.common

import arrow.core.raise.Raise
import com.pribedex.mobile.app.core.data.common.dtos.NationalPhoneNumberDigits
import com.pribedex.mobile.app.core.data.common.mappers.fromCallError
import com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.password.ApiPasswordBody
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

context(raise: Raise<EnrollmentError>)
internal suspend operator fun DefaultEnrollmentRepository.invoke(
    userId: UUID,
    password: String
) {
    with(raise) {
        // Only the first emission is taken. A Left there is raised by bind, and the remote call
        // never runs.
        val enrollmentStatus = observeEnrollmentStatus(userId)
            .map {
                it.map { status ->
                    status.contact
                }
            }
            .first()
            .bind()

        withContext(dispatcher) {
            // A call error is mapped through fromCallError, then wrapped in EnrollmentCommonError
            // before bind raises it.
            remoteDataSource.createUser(
                body = ApiPasswordBody(
                    enrollmentId = userId,
                    email = enrollmentStatus.email,
                    password = password,
                    givenName = enrollmentStatus.givenName,
                    familyName = enrollmentStatus.familyName,
                    phoneNumber = NationalPhoneNumberDigits(enrollmentStatus.phoneNumber)
                )
            )
        }
            .mapLeft { callError -> fromCallError(callError) }
            .mapLeft { EnrollmentError.EnrollmentCommonError(it) }
            .bind()
    }
}
