/*
 * Turns one local session read into emissions for getSession: an error goes straight out, while a
 * value is recorded in the shared latestSession reference and, if not null, handed with this
 * collector to SessionFlowBlock.
 */
package com.pribedex.mobile.app.core.data.session

import arrow.core.Either
import com.pribedex.mobile.app.core.domain.session.models.Session
import com.pribedex.mobile.app.core.domain.session.models.SessionError
import com.pribedex.mobile.app.core.data.common.Repository
import com.pribedex.mobile.app.core.data.session.local.dtos.LocalSession
import com.pribedex.mobile.app.core.data.session.mappers.toSession
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlin.jvm.internal.Ref

/** Handles one [Either] branch for [DefaultSessionRepository.getSession]. */
internal suspend fun FlowCollector<Either<SessionError, Session>>.collectSessionEither(
    either: Either<SessionError, LocalSession?>,
    latestSession: Ref.ObjectRef<Session?>,
    repository: DefaultSessionRepository,
) {
    // Either is sealed, so these two branches cover every result; the Right branch runs inside a
    // fresh flow that is collected in place.
    when (either) {
        is Either.Left -> emitLeft(either.value)
        is Either.Right -> emitAll(
            flow {
                fetchSessionFlow(
                    latestSession = latestSession,
                    localSession = either.value,
                    repository = repository,
                )
            },
        )
    }
}

// Keeps the local session as the latest one and runs the cached-then-remote block on it; without a
// local session there is nothing to emit.
private suspend fun FlowCollector<Either<SessionError, Session>>.fetchSessionFlow(
    latestSession: Ref.ObjectRef<Session?>,
    localSession: LocalSession?,
    repository: DefaultSessionRepository,
) {
    // This is written before the null check, so a null local session resets latestSession to null
    // even though nothing is emitted.
    latestSession.element = localSession?.toSession()
    if (localSession != null) {
        // Each call gets its own empty fetch-strategy reference, so no strategy carries over
        // between reads.
        SessionFlowBlock(Ref.ObjectRef<Repository.FetchStrategy?>(), localSession, repository)(this)
    }
}
