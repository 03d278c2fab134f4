/*
 * Wraps a flow of session results as a flow of token results; each collect call collects the
 * wrapped flow through a new AccessTokenMappingCollector, so upstream exceptions and completion
 * pass through.
 */
package com.pribedex.mobile.app.core.domain.session.usecases

import arrow.core.Either
import com.pribedex.mobile.app.core.domain.session.models.Session
import com.pribedex.mobile.app.core.domain.session.models.SessionError
import com.pribedex.mobile.app.core.domain.session.models.Token
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AccessTokenMappingFlow(private val flow: Flow<Either<SessionError, Session>>): Flow<Either<SessionError, Token>> {

    override suspend fun collect(collector: FlowCollector<Either<SessionError, Token>>) {
        return flow.collect(AccessTokenMappingCollector(collector))
    }

}
