/*
 * Wraps emitRecovered in a new flow and collects it in place, so recovery emissions reach this
 * collector in order.
 */
package com.pribedex.mobile.app.core.data.session

import arrow.core.Either
import com.pribedex.mobile.app.core.domain.session.models.Session
import com.pribedex.mobile.app.core.domain.session.models.SessionError
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/** Recovery pipeline for [DefaultSessionRepository.getSession]. */
internal suspend fun FlowCollector<Either<SessionError, Session>>.collectRecovery(
    cause: Throwable,
    block: suspend FlowCollectorRaise<SessionError, Session>.(Throwable) -> Unit,
) {
    // Returns only after the recovery block finishes and any raised error has been emitted.
    emitAll(
        flow {
            emitRecovered(
                cause = cause,
                block = block,
            )
        },
    )
}
