/*
 * Turns any throwable that reaches getSession's failure path into a SessionCommonError, which is
 * emitted as a left value.
 */
package com.pribedex.mobile.app.core.data.session

import com.pribedex.mobile.app.core.data.common.mappers.fromThrowable
import com.pribedex.mobile.app.core.domain.session.models.Session
import com.pribedex.mobile.app.core.domain.session.models.SessionError
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft

/** Maps a thrown failure in `getSession` to [SessionError]. */
internal suspend fun FlowCollectorRaise<SessionError, Session>.handleSessionFailure(cause: Throwable) {
    // fromThrowable converts the cause into the common error model before it is wrapped.
    emitLeft(SessionError.SessionCommonError(cause.fromThrowable()))
}
