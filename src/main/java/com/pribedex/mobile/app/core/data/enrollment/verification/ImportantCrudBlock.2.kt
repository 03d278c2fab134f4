package com.pribedex.mobile.app.core.data.enrollment.verification

import arrow.core.Either
import arrow.core.nonFatalOrThrow
import arrow.core.raise.Raise
import arrow.core.raise.either
import com.pribedex.mobile.app.core.data.common.mappers.fromThrowable
import com.pribedex.mobile.app.core.domain.enrollment.verification.models.EnrollmentVerificationError
import com.pribedex.mobile.app.core.domain.enrollment.verification.models.EnrollmentVerificationError.EnrollmentVerificationCommonError

internal suspend fun importantCrudBlock(
    block: suspend Raise<EnrollmentVerificationError>.() -> Unit,
): Either<EnrollmentVerificationError, Unit> = either {
    try {
        block()
    } catch (t: Throwable) {
        // Arrow's raise travels as a CancellationException, so rethrowing fatal throwables here
        // also passes raised errors through unwrapped instead of as common errors.
        t.nonFatalOrThrow()
        raise(EnrollmentVerificationCommonError(fromThrowable(t)))
    }
}
