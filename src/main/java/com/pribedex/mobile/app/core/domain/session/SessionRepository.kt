/*
 * Declares storage of the current session: start, restart or clear it, persist a login result, and
 * observe it as a Flow; every mutation reports failure as a SessionError Left.
 */
package com.pribedex.mobile.app.core.domain.session

import arrow.core.Either
import com.pribedex.mobile.app.core.domain.session.models.MSLoginResult
import com.pribedex.mobile.app.core.domain.session.models.Session
import com.pribedex.mobile.app.core.domain.session.models.SessionError
import com.pribedex.mobile.app.libs.tspinterceptor.models.TSPProviders
import kotlinx.coroutines.flow.Flow

interface SessionRepository {
    suspend fun startNewSession(sessionId: String, tspProviders: TSPProviders, clientId: String): Either<SessionError, Unit>

    suspend fun clearSession(): Either<SessionError, Unit>

    /**
     * Takes only the success branch of MSLoginResult, so login errors are handled before reaching
     * storage.
     */
    suspend fun saveLoginSuccess(success: MSLoginResult.MSLoginSuccess): Either<SessionError, Unit>

    suspend fun restartSession(): Either<SessionError, Unit>

    /**
     * Stream of Session values, for callers that react to changes; a missing session arrives as
     * a Left.
     */
    fun observeSession(): Flow<Either<SessionError, Session>>
}
