/*
 * Wraps a suspending block in an Arrow either scope, so errors raised inside it and caught
 * exceptions both come back as a Left instead of escaping.
 */
package com.pribedex.mobile.app.core.data.enrollment.common

import arrow.core.Either
import arrow.core.nonFatalOrThrow
import arrow.core.raise.Raise
import arrow.core.raise.either
import com.pribedex.mobile.app.core.data.common.mappers.fromThrowable
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentConfirmationError

// Runs the block and turns any non-fatal exception into a common confirmation error.
internal suspend inline fun runImportantCrud(
    noinline block: suspend Raise<EnrollmentConfirmationError>.() -> Unit,
): Either<EnrollmentConfirmationError, Unit> = either {
    try {
        block()
    } catch (e: Throwable) {
        // Fatal throwables, which in Arrow include cancellation, are rethrown here rather than
        // turned into an error.
        e.nonFatalOrThrow()
        // The exception is mapped through fromThrowable into the common error case, and a block
        // that finishes normally yields Right(Unit).
        raise(
            EnrollmentConfirmationError.EnrollmentConfirmationCommonError(e.fromThrowable())
        )
    }
}
