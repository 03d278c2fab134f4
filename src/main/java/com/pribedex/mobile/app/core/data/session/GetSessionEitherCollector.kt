/*
 * Feeds one local read result into collectSessionEither by running it in a new flow that emitAll
 * collects right away in the caller's coroutine.
 */
package com.pribedex.mobile.app.core.data.session

import arrow.core.Either
import com.pribedex.mobile.app.core.data.session.local.dtos.LocalSession
import com.pribedex.mobile.app.core.domain.session.models.Session
import com.pribedex.mobile.app.core.domain.session.models.SessionError
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlin.jvm.internal.Ref

/** Maps local [Either] results onto domain [Session] for `getSession`. */
internal suspend fun FlowCollector<Either<SessionError, Session>>.collectSessionLocal(
    localData: Either<SessionError, LocalSession?>,
    ref: Ref.ObjectRef<Session?>,
    repository: DefaultSessionRepository,
) {
    // emitAll forwards each emission in order and returns only after the inner flow completes.
    emitAll(flow { collectSessionEither(localData, ref, repository) })
}
