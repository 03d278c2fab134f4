/*
 * Runs an enrollment-verification operation so that any non-fatal exception becomes an
 * EnrollmentVerificationCommonError inside an Either. The class form hands its block to
 * ImportantCrudRaise on the repository's ioDispatcher. The function form does the same catching
 * inline, on the caller's context.
 */
package com.pribedex.mobile.app.core.data.enrollment.verification

import arrow.core.Either
import arrow.core.raise.Raise
import com.pribedex.mobile.app.core.domain.enrollment.verification.models.EnrollmentVerificationError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import arrow.core.nonFatalOrThrow
import arrow.core.raise.either
import com.pribedex.mobile.app.core.data.common.mappers.fromThrowable
import com.pribedex.mobile.app.core.domain.enrollment.verification.models.EnrollmentVerificationError.EnrollmentVerificationCommonError

internal class ImportantCrudBlock(
    private val repository: DefaultEnrollmentVerificationRepository,
    private val block: suspend (Raise<EnrollmentVerificationError>) -> Unit,
) : suspend (CoroutineScope) -> Either<EnrollmentVerificationError, Unit> {
    override suspend operator fun invoke(scope: CoroutineScope): Either<EnrollmentVerificationError, Unit> =
        withContext(repository.ioDispatcher) { ImportantCrudRaise(block)(scope) }
}

internal suspend fun importantCrudBlock(
    block: suspend Raise<EnrollmentVerificationError>.() -> Unit,
): Either<EnrollmentVerificationError, Unit> = either {
    try {
        block()
    } catch (t: Throwable) {
        // Fatal throwables, cancellation included, are rethrown. Arrow's raise travels as a
        // cancellation-type throwable, so errors raised by block also pass through here untouched
        // instead of being rewrapped as a common error.
        t.nonFatalOrThrow()
        raise(EnrollmentVerificationCommonError(fromThrowable(t)))
    }
}
