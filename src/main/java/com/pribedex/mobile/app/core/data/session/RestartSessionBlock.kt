/*
 * Clears the stored token, then returns the first emitted session; a failure in either step raises
 * a SessionError.
 */
package com.pribedex.mobile.app.core.data.session

import arrow.core.raise.Raise
import com.pribedex.mobile.app.core.domain.session.models.Session
import com.pribedex.mobile.app.core.domain.session.models.SessionError
import kotlinx.coroutines.flow.first

internal suspend fun Raise<SessionError>.restartSessionBlock(
    repository: DefaultSessionRepository,
): Session {
    repository.localDataSource.clearToken().bind()
    // first() stops collecting after one value.
    return repository.observeSession()
        .first()
        .bind()
}
