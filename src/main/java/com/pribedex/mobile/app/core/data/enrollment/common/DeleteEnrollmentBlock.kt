/*
 * Deletes one enrollment by id on the repository's dispatcher; exceptions propagate to the caller.
 */
package com.pribedex.mobile.app.core.data.enrollment.common

import java.util.UUID
import kotlinx.coroutines.withContext

internal suspend fun DefaultEnrollmentRepository.deleteEnrollmentBlock(enrollmentId: UUID) {
    withContext(dispatcher) {
        deleteEnrollmentLocal(enrollmentId)
    }
}
