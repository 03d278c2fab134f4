/*
 * Runs a block in an EnrollmentError raise scope on the repository dispatcher and returns its
 * result or raised error as an Either. Non-fatal exceptions become a Left.
 */
package com.pribedex.mobile.app.core.data.enrollment.common

import arrow.core.Either
import arrow.core.nonFatalOrThrow
import arrow.core.raise.Raise
import arrow.core.raise.either
import com.pribedex.mobile.app.core.data.common.mappers.fromThrowable
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError
import kotlinx.coroutines.withContext

internal suspend inline fun <T> DefaultEnrollmentRepository.postNewPasswordCrud(
    noinline block: suspend Raise<EnrollmentError>.() -> T
): Either<EnrollmentError, T> {
    return withContext(dispatcher) {
        either {
            try {
                block()
            } catch (e: Throwable) {
                // Fatal errors and raised errors are rethrown; anything else becomes a common error
                e.nonFatalOrThrow()

                // The throwable is converted with fromThrowable, so callers get a Left instead of
                // an exception.
                raise(EnrollmentError.EnrollmentCommonError(fromThrowable(e)))
            }
        }
    }
}
