/*
 * Runs upsertEnrollmentRequest with the same arguments on the repository's dispatcher, so the
 * remote call leaves the caller's coroutine context and its result comes back unchanged.
 */
package com.pribedex.mobile.app.core.data.enrollment.common

import com.pribedex.mobile.app.core.domain.enrollment.common.models.ValidEnrollmentUpdate
import java.util.UUID
import kotlinx.coroutines.withContext

internal suspend fun DefaultEnrollmentRepository.upsertEnrollmentOnDispatcher(
    update: ValidEnrollmentUpdate,
    createdApiId: String?,
    enrollmentId: UUID?,
) = withContext(dispatcher) {
    upsertEnrollmentRequest(
        update = update,
        createdApiId = createdApiId,
        enrollmentId = enrollmentId,
    )
}
