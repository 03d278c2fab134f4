package com.pribedex.mobile.app.core.data.enrollment.common

import arrow.core.Either
import arrow.core.raise.Raise
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentConfirmationError
import kotlinx.coroutines.withContext

/**
 * Runs the block on ioDispatcher; any non-fatal exception is returned as Left rather than thrown.
 */
internal suspend inline fun DefaultEnrollmentRepository.importantCrud(
    noinline block: suspend Raise<EnrollmentConfirmationError>.() -> Unit,
): Either<EnrollmentConfirmationError, Unit> = withContext(ioDispatcher) {
    runImportantCrud(block)
}
