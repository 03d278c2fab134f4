package com.pribedex.mobile.app.core.data.enrollment.common

import arrow.core.Either
import arrow.core.nonFatalOrThrow
import arrow.core.raise.Raise
import arrow.core.raise.either
import com.pribedex.mobile.app.core.data.common.mappers.fromThrowable
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError

// Runs the block, turning non-fatal exceptions into an EnrollmentCommonError.
internal suspend inline fun <A> importantCrud(crossinline block: suspend Raise<EnrollmentError>.() -> A): Either<EnrollmentError, A> =
    either {
        try {
            block()
        } catch (e: Throwable) {
            // Cancellation and fatal errors are rethrown. This also lets raise() from block pass
            // through unwrapped instead of becoming a common error.
            e.nonFatalOrThrow()
            raise(EnrollmentError.EnrollmentCommonError(e.fromThrowable()))
        }
    }
