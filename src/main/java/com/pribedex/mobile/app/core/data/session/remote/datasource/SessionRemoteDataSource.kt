/*
 * Describes how sessions are fetched from the network. getSession turns a stored local session
 * into a stream of remote results. createTspSession makes one suspending request for a TSP
 * session. Both report failures as SessionError values rather than throwing.
 */
package com.pribedex.mobile.app.core.data.session.remote.datasource

import arrow.core.Either
import com.pribedex.mobile.app.core.data.session.local.dtos.LocalSession
import com.pribedex.mobile.app.core.data.session.remote.dtos.RemoteSession
import com.pribedex.mobile.app.core.domain.session.models.SessionError
import com.pribedex.mobile.app.libs.tspinterceptor.models.TSPProviders
import kotlinx.coroutines.flow.Flow

interface SessionRemoteDataSource {

    fun getSession(
        localSession: LocalSession
    ): Flow<Either<SessionError, RemoteSession>>

    suspend fun createTspSession(
        vin: String,
        provider: TSPProviders,
        packageName: String
    ): Either<SessionError, RemoteSession.TspSession>
}
