/*
 * Creates or updates an enrollment on the server, then stores it in the local database. The Raise
 * overload waits for internet and runs the server call through pendingRequests, keyed by the
 * update. It folds thrown exceptions and call errors into one error type and raises it. On
 * success, the server's id becomes the local row's id, with the validated contact data, and is
 * returned wrapped as an EnrollmentId.
 */
package com.pribedex.mobile.app.core.data.enrollment.common

import com.pribedex.mobile.app.core.data.common.dtos.E164PhoneNumber
import com.pribedex.mobile.app.core.data.enrollment.common.local.entities.DBEnrollment
import com.pribedex.mobile.app.core.domain.enrollment.common.models.ValidEnrollmentUpdate
import java.time.LocalDateTime
import java.util.UUID
import arrow.core.flatten
import arrow.core.nonEmptyListOf
import arrow.core.raise.Raise
import com.pribedex.mobile.app.core.data.common.mappers.fromCallError
import com.pribedex.mobile.app.core.data.common.mappers.fromThrowable
import com.pribedex.mobile.app.core.data.common.remote.RemoteDataSourceUtils
import com.pribedex.mobile.app.core.domain.common.models.CommonError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentId
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentRegistrationError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.contact.EnrollmentContactValidationError
import com.pribedex.mobile.app.libs.utility.extensions.concurrentCompute
import kotlinx.coroutines.withContext

/**
 * The local write runs on the caller's context; the Raise overload wraps its call in
 * withContext(dispatcher).
 */
internal suspend fun DefaultEnrollmentRepository.upsertEnrollmentBlock(
    newEnrollment: ValidEnrollmentUpdate,
    enrollmentId: UUID,
) {
    // Every new record starts with no account, payment, confirmation or autoPay, and its last
    // update set to now.
    localDataSource.upsertEnrollment(
        DBEnrollment(
            id = enrollmentId,
            offeringId = newEnrollment.offeringId.value,
            givenName = newEnrollment.validContact.validGivenName.value,
            familyName = newEnrollment.validContact.validFamilyName.value,
            email = newEnrollment.validContact.validEmail,
            phoneNumber = E164PhoneNumber(newEnrollment.validContact.validPhoneNumber),
            optIntoMarketing = newEnrollment.validContact.optIntoMarketing,
            accountCreated = false,
            paymentSuccessful = false,
            confirmEnrollmentSuccessful = false,
            lastUpdated = LocalDateTime.now().toString(),
            autoPay = false
        )
    )
}

/**
 * createdApiId and enrollmentId are only passed through to the server call. The id written locally
 * and returned comes from the server response, not from enrollmentId.
 */
internal suspend fun DefaultEnrollmentRepository.upsertEnrollmentBlock(
    raise: Raise<EnrollmentRegistrationError>,
    update: ValidEnrollmentUpdate,
    createdApiId: String?,
    enrollmentId: UUID?,
) = with(raise) {
    // Wait for internet.
    RemoteDataSourceUtils.awaitHasInternet(
        networkMonitor,
    )

    // Create the enrollment.
    pendingRequests.concurrentCompute(
        scope = appScope,
        key = update,
    ) {
        // The result is nested. The outer Left, a thrown error, is converted with fromThrowable,
        // and the inner call Either is converted with fromCallError. flatten then merges both into
        // one CommonError Left.
        this@upsertEnrollmentBlock.upsertEnrollmentOnDispatcher(
            update = update,
            createdApiId = createdApiId,
            enrollmentId = enrollmentId,
        )
    }
        .mapLeft { error ->
            fromThrowable(error)
        }
        .map { response ->
            response.mapLeft { error ->
                fromCallError(callError = error)
            }
        }
        .flatten()
        .mapLeft { error ->
            when {
                // An HTTP 409 is reported as the email already being registered, a contact
                // validation error. Any other error, including other HTTP codes, becomes a common
                // registration error.
                error is CommonError.HttpError
                    &&
                error.code == 409 ->
                    EnrollmentRegistrationError.EnrollmentRegistrationInvalidEnrollmentContactError(
                        nonEmptyListOf(
                            EnrollmentContactValidationError.EnrollmentContactEmailValidationError.EnrollmentContactEmailAlreadyRegisteredValidationError()
                        ),
                    )
                else ->
                    EnrollmentRegistrationError.EnrollmentRegistrationCommonError(error)
            }
        }
        .map { response ->
            response.enrollmentData.id
        }
        .bind()
}.apply {
    // Finish the work.
    withContext(dispatcher) {
        // This runs after bind, so only on success. this@apply is the server's enrollment id: it
        // becomes the local row's id and is then wrapped as the returned EnrollmentId.
        upsertEnrollmentBlock(
            newEnrollment = update,
            enrollmentId = this@apply,
        )
    }
}.let(::EnrollmentId)
