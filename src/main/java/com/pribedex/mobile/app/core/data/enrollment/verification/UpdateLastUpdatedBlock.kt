/*
 * Stamps the stored verification's last-updated field with the current local date-time as ISO-8601
 * text from LocalDateTime.toString, written through the local data source. The scope argument is
 * unused.
 */
package com.pribedex.mobile.app.core.data.enrollment.verification

import com.pribedex.mobile.app.core.data.enrollment.verification.local.entities.DBEnrollmentVerificationStatus
import kotlinx.coroutines.CoroutineScope
import java.time.LocalDateTime
import java.util.UUID

internal class UpdateLastUpdatedBlock(
    private val repository: DefaultEnrollmentVerificationRepository,
    private val verificationId: UUID,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val status = DBEnrollmentVerificationStatus.PENDING
        repository.localDataSource.updateLastUpdated(LocalDateTime.now().toString(), verificationId)
    }
}
