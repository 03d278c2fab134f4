/*
 * Declares a flow whose collectors receive results that hold either a SessionError or a Boolean
 * value.
 */
package com.pribedex.mobile.app.core.domain.session.usecases

import arrow.core.Either
import com.pribedex.mobile.app.core.domain.session.models.SessionError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TspSessionMappingFlow : Flow<Either<SessionError, Boolean>> {
    override suspend fun collect(collector: FlowCollector<Either<SessionError, Boolean>>) {
        throw NullPointerException()
    }

}
