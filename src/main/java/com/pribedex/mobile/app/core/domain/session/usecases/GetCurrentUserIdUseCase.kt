/*
 * Provides the current user's id as a stream: the repository's session flow is mapped to UserId
 * results, and a result equal to the one just before it is dropped.
 */
package com.pribedex.mobile.app.core.domain.session.usecases

import arrow.core.Either
import com.pribedex.mobile.app.core.domain.session.SessionRepository
import com.pribedex.mobile.app.core.domain.session.models.SessionError
import com.pribedex.mobile.app.core.domain.user.models.UserId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import javax.inject.Inject

class GetCurrentUserIdUseCase @Inject constructor(
    private val sessionRepository: SessionRepository
) {

    operator fun invoke(): Flow<Either<SessionError, UserId>> = getCurrentUserId()

    fun getCurrentUserId(): Flow<Either<SessionError, UserId>> {
        val sessionFlow = sessionRepository.observeSession()
        // Because of distinctUntilChanged, a new session whose mapped UserId result equals the
        // previous one emits nothing downstream.
        return UserIdMappingFlow(sessionFlow).distinctUntilChanged()
    }

}
