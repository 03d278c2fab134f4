/*
 * Sends a confirmation to the server and marks the enrollment confirmed locally only after the
 * send succeeds.
 */
package com.pribedex.mobile.app.core.data.enrollment.common

import arrow.core.raise.Raise
import com.pribedex.mobile.app.core.data.common.mappers.fromCallError
import com.pribedex.mobile.app.core.data.common.remote.RemoteDataSourceUtils
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentConfirmationError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.confirmation.data.EnrollmentConfirmation
import kotlinx.coroutines.withContext

internal suspend fun Raise<EnrollmentConfirmationError>.submitConfirmation(
    repository: DefaultEnrollmentRepository,
    confirmation: EnrollmentConfirmation,
) {
    // The network monitor is awaited before any request is sent.
    RemoteDataSourceUtils.awaitHasInternet(repository.networkMonitor)
    // A Left from the send is mapped through fromCallError into the common error, and bind raises
    // it, so the local update below is skipped.
    withContext(repository.dispatcher) {
        repository.sendEnrollmentConfirmation(confirmation)
    }
        .mapLeft { EnrollmentConfirmationError.EnrollmentConfirmationCommonError(it.fromCallError()) }
        .bind()
    // Reached only after a successful send, and it runs on the same dispatcher.
    withContext(repository.dispatcher) {
        repository.refreshEnrollmentStatus(confirmation)
    }
}
