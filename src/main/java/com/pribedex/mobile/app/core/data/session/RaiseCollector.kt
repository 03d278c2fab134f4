/*
 * Routes save results into a FlowCollectorRaise. A Left error is passed to emitLeft on the raise
 * target, while a Right success emits nothing, so only failures from this stage reach the session
 * collector.
 */
package com.pribedex.mobile.app.core.data.session

import arrow.core.Either
import com.pribedex.mobile.app.core.domain.session.models.Session
import com.pribedex.mobile.app.core.domain.session.models.SessionError
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import kotlinx.coroutines.flow.FlowCollector

internal class RaiseCollector(
    private val raise: FlowCollectorRaise<SessionError, Session>
) : FlowCollector<Either<SessionError, Unit>> {

    override suspend fun emit(value: Either<SessionError, Unit>) =
        handleEither(either = value)

    private suspend fun handleEither(either: Either<SessionError, Unit>) =
        when (either) {
            is Either.Left -> raise.emitLeft(value = either.value)
            is Either.Right -> Unit
        }
}
