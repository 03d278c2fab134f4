/*
 * Sends payment details to the server once internet is available. Only if that call succeeds does
 * it record the payment time and autoPay flag locally for the enrollment. A failed call is raised
 * as a common enrollment error, which skips the local update.
 */
package com.pribedex.mobile.app.core.data.enrollment.common

import arrow.core.raise.Raise
import com.pribedex.mobile.app.core.data.common.mappers.fromCallError
import com.pribedex.mobile.app.core.data.common.remote.RemoteDataSourceUtils
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data.EnrollmentPaymentDetails
import kotlinx.coroutines.withContext
import java.time.LocalDateTime

internal suspend fun Raise<EnrollmentError>.submitPaymentBlock(
    repository: DefaultEnrollmentRepository,
    details: EnrollmentPaymentDetails,
) {
    // Suspends until the network monitor reports connectivity.
    RemoteDataSourceUtils.awaitHasInternet(repository.networkMonitor)
    withContext(repository.dispatcher) { repository.submitPaymentRequest(details) }
        .mapLeft { EnrollmentError.EnrollmentCommonError(it.fromCallError()) }.bind()
    // The stored timestamp is the device's current local date-time in ISO string form.
    LocalDateTime.now().toString().also { stringLastPayment ->
        with(repository.localDataSource) {
            updatePaymentData(
                enrollmentId = details.enrollmentId.value,
                lastUpdated = stringLastPayment,
                autoPay = details.autoPay
            )
        }
    }
}
