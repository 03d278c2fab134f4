/*
 * Runs a suspending block inside an Either builder, so a value raised by the block becomes Left
 * and any non-fatal exception it throws becomes a common enrollment error.
 */
package com.pribedex.mobile.app.core.data.enrollment.common

import arrow.core.Either
import arrow.core.nonFatalOrThrow
import arrow.core.raise.Raise
import arrow.core.raise.either
import com.pribedex.mobile.app.core.data.common.mappers.fromThrowable
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError

internal suspend inline fun <T> DefaultEnrollmentRepository.importantCrudRaise(
    noinline block: suspend Raise<EnrollmentError>.() -> T,
): Either<EnrollmentError, T> = either {
    try {
        block()
    } catch (e: Throwable) {
        // Fatal throwables are rethrown here, including the cancellation exception that Arrow's
        // raise uses internally, so an error raised by block reaches either as it is and is not
        // rewrapped.
        e.nonFatalOrThrow()
        raise(EnrollmentError.EnrollmentCommonError(e.fromThrowable()))
    }
}
