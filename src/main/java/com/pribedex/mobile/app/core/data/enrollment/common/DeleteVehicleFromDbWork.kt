package com.pribedex.mobile.app.core.data.enrollment.common

import arrow.core.raise.Raise
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError
import java.util.UUID
import kotlinx.coroutines.withContext

/**
 * Deletes the vehicle whose VIN is [enrollmentId] from the enrollment [accountUuid] on the
 * repository dispatcher.
 */
internal suspend fun Raise<EnrollmentError>.deleteVehicleFromDB(
    repository: DefaultEnrollmentRepository,
    accountUuid: UUID,
    enrollmentId: String,
): Unit = withContext(repository.dispatcher) {
    repository.localDataSource.updateEnrollmentText(
        enrollmentId,
        accountUuid,
    )
}
