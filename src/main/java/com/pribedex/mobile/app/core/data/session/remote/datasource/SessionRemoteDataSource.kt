package com.pribedex.mobile.app.core.data.session.remote.datasource

import com.pribedex.mobile.app.core.data.session.local.dtos.LocalSession
import com.pribedex.mobile.app.core.data.session.remote.dtos.RemoteSession
import com.pribedex.mobile.app.libs.tspinterceptor.models.TSPProviders
import kotlinx.coroutines.flow.Flow

interface SessionRemoteDataSource {

    /**
     * Emits remote sessions derived from the given stored session.
     */
    fun observeSessions(
        localSession: LocalSession
    ): Flow<RemoteSession>

    /**
     * Fetches a fresh session for one VIN from the given provider; packageName may be null here.
     */
    suspend fun fetchRemoteSession(
        vin: String,
        provider: TSPProviders,
        packageName: String?
    ): RemoteSession
}
