/*
 * Runs a recovery block against a collector that can both emit and raise, and emits any raised
 * error as a left value.
 */
package com.pribedex.mobile.app.core.data.session

import arrow.core.Either
import arrow.core.raise.either
import com.pribedex.mobile.app.core.domain.session.models.Session
import com.pribedex.mobile.app.core.domain.session.models.SessionError
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Either<SessionError, Session>>.emitRecovered(
    cause: Throwable,
    block: suspend FlowCollectorRaise<SessionError, Session>.(Throwable) -> Unit,
) {
    // A raise inside block ends it early with Left, while reaching the end gives Right(Unit).
    val recoveryEither = either<SessionError, Unit> {
        FlowCollectorRaise(this@either, this@emitRecovered).block(cause)
    }
    // On Right, the block has already emitted whatever it needed, so nothing more is sent.
    if (recoveryEither is arrow.core.Either.Left) {
        emitLeft(recoveryEither.value)
    }
}
