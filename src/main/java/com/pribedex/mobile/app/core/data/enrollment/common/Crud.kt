/*
 * Runs a repository operation on the repository's IO dispatcher inside an Either scope, so both
 * raised enrollment errors and thrown non-fatal exceptions come back as a Left.
 */
package com.pribedex.mobile.app.core.data.enrollment.common

import arrow.core.Either
import arrow.core.nonFatalOrThrow
import arrow.core.raise.Raise
import arrow.core.raise.either
import com.pribedex.mobile.app.core.data.common.mappers.fromThrowable
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError
import kotlinx.coroutines.withContext

internal suspend inline fun <T> DefaultEnrollmentRepository.crud(
    noinline block: suspend Raise<EnrollmentError>.() -> T,
): Either<EnrollmentError, T> = withContext(ioDispatcher) {
    either {
        try {
            block()
        } catch (ex: Throwable) {
            // Fatal errors and cancellation are rethrown; everything else becomes a common error.
            ex.nonFatalOrThrow()
            // Maps the caught exception to the common error variant, so callers get a Left rather
            // than an exception.
            raise(EnrollmentError.EnrollmentCommonError(ex.fromThrowable()))
        }
    }
}
