/*
 * Deletes the locally stored verification keyed by the given UUID, on the repository dispatcher.
 * It declares a Raise context but never raises, so a failure arrives as an exception, which
 * DeleteVerificationImportantCrud turns into a Left.
 */
package com.pribedex.mobile.app.core.data.enrollment.verification

import arrow.core.raise.Raise
import com.pribedex.mobile.app.core.domain.enrollment.verification.models.EnrollmentVerificationError
import kotlinx.coroutines.withContext
import java.util.UUID

internal class DeleteVerificationRaise(
    private val repository: DefaultEnrollmentVerificationRepository,
    private val uuid: UUID,
) {
    context(_: Raise<EnrollmentVerificationError>)
    suspend operator fun invoke() {
        withContext(repository.dispatcher) {
            repository.localDataSource.deleteVerification(uuid)
        }
    }
}
