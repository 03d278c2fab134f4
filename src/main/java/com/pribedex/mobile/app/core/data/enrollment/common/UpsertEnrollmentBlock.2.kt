package com.pribedex.mobile.app.core.data.enrollment.common

import arrow.core.flatten
import arrow.core.nonEmptyListOf
import arrow.core.raise.Raise
import com.pribedex.mobile.app.core.data.common.mappers.fromCallError
import com.pribedex.mobile.app.core.data.common.mappers.fromThrowable
import com.pribedex.mobile.app.core.data.common.remote.RemoteDataSourceUtils
import com.pribedex.mobile.app.core.domain.common.models.CommonError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentId
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentRegistrationError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.ValidEnrollmentUpdate
import com.pribedex.mobile.app.core.domain.enrollment.common.models.contact.EnrollmentContactValidationError
import com.pribedex.mobile.app.libs.utility.extensions.concurrentCompute
import java.util.UUID
import kotlinx.coroutines.withContext

/**
 * Waits for connectivity, sends the upsert through pendingRequests with the update as compute
 * argument, and returns the server's id as EnrollmentId. Any failure is raised, so the finishing
 * step runs only after success.
 */
internal suspend fun DefaultEnrollmentRepository.upsertEnrollmentBlock(
    raise: Raise<EnrollmentRegistrationError>,
    update: ValidEnrollmentUpdate,
    createdApiId: String?,
    enrollmentId: UUID?,
) = with(raise) {
    // Wait for internet.
    RemoteDataSourceUtils.awaitHasInternet(
        networkMonitor = networkMonitor,
    )

    // Create the enrollment.
    pendingRequests.concurrentCompute(
        coroutineScope = appScope,
        computeArg = update,
    ) {
        // Thrown failures and call errors from this request are both folded into one CommonError
        // channel below.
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
                // A 409 conflict is reported as the email already being registered. Every other
                // error stays a common error.
                error is CommonError.HttpError
                    &&
                error.statusCode == 409 ->
                    EnrollmentRegistrationError.EnrollmentRegistrationInvalidEnrollmentContactError(
                        enrollmentContactValidationErrors = nonEmptyListOf(
                            EnrollmentContactValidationError.EnrollmentContactEmailValidationError.EnrollmentContactEmailAlreadyRegisteredValidationError()
                        ),
                    )
                else ->
                    EnrollmentRegistrationError.EnrollmentRegistrationCommonError(commonError = error)
            }
        }
        .map { response ->
            response.enrollmentData.enrollmentId
        }
        .bind()
}.apply {
    // Finish the work.
    withContext(dispatcher) {
        // Receives the enrollment id returned by the server and runs on the repository dispatcher.
        finishUpsertEnrollment(
            update = update,
            enrollmentId = this@apply,
        )
    }
}.let(::EnrollmentId)
