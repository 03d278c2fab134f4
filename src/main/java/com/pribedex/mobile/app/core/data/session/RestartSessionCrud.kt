/*
 * Runs a session operation inside an either scope, turning both raised errors and non-fatal
 * exceptions into a left value.
 */
package com.pribedex.mobile.app.core.data.session

import arrow.core.Either
import arrow.core.nonFatalOrThrow
import arrow.core.raise.Raise
import arrow.core.raise.either
import com.pribedex.mobile.app.core.domain.common.models.CommonError
import com.pribedex.mobile.app.core.domain.session.models.Session
import com.pribedex.mobile.app.core.domain.session.models.SessionError

/** Runs [block], raising non-fatal failures as an unknown [SessionError]. */
internal suspend fun runSessionCrud(
    block: suspend Raise<SessionError>.() -> Session,
): Either<SessionError, Session> = either {
    try {
        block()
    } catch (e: Throwable) {
        // Fatal errors and cancellation are rethrown, including raise's own signal from block, so
        // a raised error keeps its own value.
        e.nonFatalOrThrow()
        raise(SessionError.SessionCommonError(CommonError.UnknownError(cause = e)))
    }
}
