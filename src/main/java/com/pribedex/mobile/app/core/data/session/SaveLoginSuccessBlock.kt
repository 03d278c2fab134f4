/*
 * Persists a successful login by wrapping the result in RemoteSession.MsalSession, mapping it to
 * the local session form and saving it, with a failed save raised as a SessionError.
 */
package com.pribedex.mobile.app.core.data.session

import arrow.core.raise.Raise
import com.pribedex.mobile.app.core.data.session.mappers.toLocalSession
import com.pribedex.mobile.app.core.data.session.remote.dtos.RemoteSession
import com.pribedex.mobile.app.core.domain.session.models.MSLoginResult
import com.pribedex.mobile.app.core.domain.session.models.SessionError

internal suspend fun Raise<SessionError>.saveLoginSuccessBlock(
    repository: DefaultSessionRepository,
    success: MSLoginResult.MSLoginSuccess,
) {
    val session = RemoteSession
        .MsalSession(success)
        .toLocalSession()
    repository.localDataSource.saveSession(session).bind()
}
