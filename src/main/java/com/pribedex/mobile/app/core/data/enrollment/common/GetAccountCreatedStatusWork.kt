package com.pribedex.mobile.app.core.data.enrollment.common

import arrow.core.raise.Raise
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError
import java.time.LocalDateTime
import java.util.UUID
import kotlinx.coroutines.withContext

/**
 * Marks the account as created and stores the current local time as ISO-8601 text, with no zone
 * or offset, as the last-updated marker.
 */
internal suspend fun Raise<EnrollmentError>.getAccountCreatedStatus(
    repository: DefaultEnrollmentRepository,
    accountUuid: UUID,
): Unit = withContext(repository.dispatcher) {
    val currentTime = LocalDateTime.now().toString()
    repository.localDataSource.upsertEnrollmentAccountCreatedAndLastUpdated(
        currentTime,
        accountUuid,
    )
}
