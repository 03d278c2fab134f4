/*
 * Declares a flow collector for results that hold either a SessionError or a Boolean.
 */
package com.pribedex.mobile.app.core.domain.session.usecases

import arrow.core.Either
import com.pribedex.mobile.app.core.domain.session.models.SessionError
import kotlinx.coroutines.flow.FlowCollector

class TspSessionMappingCollector : FlowCollector<Either<SessionError, Boolean>> {
    override suspend fun emit(value: Either<SessionError, Boolean>) {
        throw NullPointerException()
    }

}
