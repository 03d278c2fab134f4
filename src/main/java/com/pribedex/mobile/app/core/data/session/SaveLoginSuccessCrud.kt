/*
 * Turns a block into an Either: its value on success, its raised SessionError, or a non-fatal
 * exception wrapped as SessionCommonError.
 */
package com.pribedex.mobile.app.core.data.session

import arrow.core.Either
import arrow.core.nonFatalOrThrow
import arrow.core.raise.Raise
import arrow.core.raise.either
import com.pribedex.mobile.app.core.data.common.mappers.fromThrowable
import com.pribedex.mobile.app.core.domain.session.models.SessionError

internal suspend fun <A> saveLoginSuccessCrud(
    block: suspend Raise<SessionError>.() -> A,
): Either<SessionError, A> = either {
    // Fatal throwables, including cancellation, are rethrown by nonFatalOrThrow rather than
    // wrapped.
    try {
        block()
    } catch (e: Throwable) {
        // non-fatal failures are reported as a common session error
        raise(SessionError.SessionCommonError(fromThrowable(e.nonFatalOrThrow())))
    }
}
