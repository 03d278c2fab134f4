/*
 * Reads the current local session once and re-emits it as a one-item flow.
 */
package com.pribedex.mobile.app.core.data.session

import com.pribedex.mobile.app.core.data.session.local.dtos.LocalSession
import com.pribedex.mobile.app.core.domain.session.models.SessionError
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf

/** Emits the local [LocalSession] into [FlowCollectorRaise]. */
internal suspend fun FlowCollectorRaise<SessionError, LocalSession>.emitLocalSession(
    repository: DefaultSessionRepository,
) {
    // first suspends until the source yields a value and then cancels the source; if the source is
    // empty, first throws NoSuchElementException.
    emitAll(flowOf(repository.localDataSource.session.first()))
}
