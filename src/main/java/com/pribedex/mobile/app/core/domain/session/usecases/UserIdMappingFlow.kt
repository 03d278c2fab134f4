/*
 * Wraps a flow of session results as a flow of user-id results; each collect call collects the
 * wrapped flow through a new UserIdMappingCollector, so upstream exceptions and completion pass
 * straight through.
 */
package com.pribedex.mobile.app.core.domain.session.usecases

import arrow.core.Either
import com.pribedex.mobile.app.core.domain.session.models.Session
import com.pribedex.mobile.app.core.domain.session.models.SessionError
import com.pribedex.mobile.app.core.domain.user.models.UserId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserIdMappingFlow(private val flow: Flow<Either<SessionError, Session>>): Flow<Either<SessionError, UserId>> {

    override suspend fun collect(collector: FlowCollector<Either<SessionError, UserId>>) {
        return flow.collect(UserIdMappingCollector(collector))
    }

}
