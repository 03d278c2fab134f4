/*
 * Provides a stream of access-token results by reading the repository's session flow and wrapping
 * it in AccessTokenMappingFlow, so each session emission becomes a Token and each error stays a
 * SessionError.
 */
package com.pribedex.mobile.app.core.domain.session.usecases

import arrow.core.Either
import com.pribedex.mobile.app.core.domain.session.SessionRepository
import com.pribedex.mobile.app.core.domain.session.models.SessionError
import com.pribedex.mobile.app.core.domain.session.models.Token
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetAccessTokenUseCase @Inject constructor(
    private val sessionRepository: SessionRepository
) {

    fun getAccessToken(): Flow<Either<SessionError, Token>> {
        val sessionFlow = sessionRepository.observeSession()
        return AccessTokenMappingFlow(sessionFlow)
    }

}
