package com.pribedex.mobile.app.core.data.enrollment.verification

import arrow.core.Either
import arrow.core.raise.Raise
import com.pribedex.mobile.app.core.domain.enrollment.verification.models.EnrollmentVerificationError
import kotlinx.coroutines.withContext

/**
 * Runs the whole block on ioDispatcher. Non-fatal exceptions come back as Left instead
 * of being thrown.
 */
internal suspend fun DefaultEnrollmentVerificationRepository.importantCrud(
    block: suspend Raise<EnrollmentVerificationError>.() -> Unit,
): Either<EnrollmentVerificationError, Unit> = withContext(ioDispatcher) {
    importantCrudBlock(block)
}
