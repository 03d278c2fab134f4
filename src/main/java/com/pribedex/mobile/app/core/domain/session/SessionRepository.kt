package com.pribedex.mobile.app.core.domain.session

import com.pribedex.mobile.app.core.domain.session.models.MSLoginResult
import com.pribedex.mobile.app.core.domain.session.models.Session
import com.pribedex.mobile.app.libs.tspinterceptor.models.TSPProviders
import kotlinx.coroutines.flow.Flow

interface SessionRepository {
    suspend fun getSession() : Session

    suspend fun saveSession(userId : String, tspProvider : TSPProviders, token : String) : Session

    suspend fun clearSession();

    suspend fun saveLoginResult(loginResult: MSLoginResult.MSLoginSuccess) : Session

    /**
     * Stream of Session values, for callers that react to changes instead of calling getSession
     * once.
     */
    fun observeSession() : Flow<Session>
}
