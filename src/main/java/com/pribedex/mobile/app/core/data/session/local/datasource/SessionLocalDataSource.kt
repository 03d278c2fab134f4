/*
 * Declares session storage: a flow whose values are either a SessionError or a LocalSession, and
 * suspending calls to clear, save or start a session, each returning Either.
 */
package com.pribedex.mobile.app.core.data.session.local.datasource

import arrow.core.Either
import com.pribedex.mobile.app.core.data.session.local.ProtoTspSessionData
import com.pribedex.mobile.app.core.data.session.local.dtos.LocalSession
import com.pribedex.mobile.app.core.domain.session.models.SessionError
import kotlinx.coroutines.flow.Flow

/**
 * The stored session: its three DataStores read together, written under one lock.
 */
interface SessionLocalDataSource {
    val session: Flow<Either<SessionError, LocalSession>>

    /**
     * Its error type is narrower than the other calls': only SessionCommonError.
     */
    suspend fun clearToken(): Either<SessionError.SessionCommonError, Unit>

    suspend fun clearSession(): Either<SessionError, Unit>

    suspend fun saveSession(localSession: LocalSession): Either<SessionError, Unit>

    /**
     * Takes only the TSP part rather than a whole LocalSession.
     */
    suspend fun startNewSession(tspSessionData: ProtoTspSessionData): Either<SessionError, Unit>
}
