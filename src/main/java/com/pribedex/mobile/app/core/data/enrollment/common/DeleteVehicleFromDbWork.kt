package com.pribedex.mobile.app.core.data.enrollment.common

import arrow.core.raise.Raise
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError
import java.util.UUID
import kotlinx.coroutines.withContext

/**
 * Looks up the enrollment on the repository dispatcher; the result is dropped, since this returns
 * Unit.
 */
internal suspend fun Raise<EnrollmentError>.deleteVehicleFromDB(
    repository: DefaultEnrollmentRepository,
    accountUuid: UUID,
    enrollmentId: String,
): Unit = withContext(repository.dispatcher) {
    repository.localDataSource.findEnrollment(
        enrollmentId = enrollmentId,
        accountUuid = accountUuid,
    )
}
