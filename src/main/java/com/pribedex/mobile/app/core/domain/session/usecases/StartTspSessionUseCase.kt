package com.pribedex.mobile.app.core.domain.session.usecases

import arrow.core.Either
import arrow.core.raise.either
import com.pribedex.mobile.app.core.domain.session.SessionRepository
import com.pribedex.mobile.app.core.domain.session.models.SessionError
import com.pribedex.mobile.app.libs.tspinterceptor.models.TSPProviders
import javax.inject.Inject

class StartTspSessionUseCase @Inject constructor(
    private val repository: SessionRepository
) {
    suspend operator fun invoke(
        sessionId: String,
        providers: TSPProviders,
        userId: String
    ): Either<SessionError, Unit> = either {
        // bind() ends the block on a Left, so a failed save is returned unchanged as this call's
        // SessionError.
        repository.startNewSession(sessionId, providers, userId).bind()
    }
}
