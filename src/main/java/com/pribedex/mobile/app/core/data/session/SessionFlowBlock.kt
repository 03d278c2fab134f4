/*
 * Serves a session from its local copy and then refreshes it remotely. The cached token decides
 * the strategy: a background fetch after emitting the copy, or a blocking fetch without emitting
 * it. The choice is stored in the shared fetchRef. RemoteFetchBlock then triggers FetchFlow once,
 * RightFlow flattens its results, and RaiseCollector passes only errors to the collector as Left
 * values.
 */
package com.pribedex.mobile.app.core.data.session

import arrow.core.Either
import arrow.core.raise.either
import arrow.core.right
import com.pribedex.mobile.app.core.data.common.Repository
import com.pribedex.mobile.app.core.data.common.Repository.FetchStrategy.RemoteFetch
import com.pribedex.mobile.app.core.data.session.local.dtos.LocalSession
import com.pribedex.mobile.app.core.data.session.mappers.toSession
import com.pribedex.mobile.app.core.domain.session.models.Session
import com.pribedex.mobile.app.core.domain.session.models.SessionError
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import java.util.Date
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal class SessionFlowBlock(
    private val fetchRef: Ref.ObjectRef<Repository.FetchStrategy?>,
    private val session: LocalSession,
    private val repository: DefaultSessionRepository,
) {

    suspend operator fun invoke(collector: FlowCollector<Either<SessionError, Session>>) {
        either<SessionError, Unit> {
            val flowCollector = FlowCollectorRaise(this, collector)
            val data: LocalSession = session
            val currentFetch = fetchRef.element

            // get from data
            val timestamp = Date(data.sessionData.token.expiration)
            val expiredTimestamp = data.sessionData.token.accessToken
            // The token counts as valid only when the access token is non-blank and the
            // expiration, read as epoch milliseconds, has not passed. For example, an expiration
            // of 1000 at a current time of 2000 is invalid and selects BlockingFetch.
            val validTimeStamp = expiredTimestamp.isBlank().not() &&
                    timestamp.time >= System.currentTimeMillis()

            val fetch = when (validTimeStamp) {
                true -> RemoteFetch.BackgroundFetch
                false -> RemoteFetch.BlockingFetch
            }

            // The cached session is emitted first unless a blocking fetch is required
            if (fetch !is RemoteFetch.BlockingFetch) data.toSession().right()
                .let { flowCollector.flowCollector.emit(it) }

            // This overwrites the shared strategy after any cached emission, so anyone reading
            // fetchRef afterwards sees the strategy chosen for this call.
            fetchRef.element = fetch

            flow<Either<SessionError, Unit>> {
                // A SessionError raised inside this either is emitted as a Left into the flow,
                // where RaiseCollector passes it to the outer collector. The success value is
                // dropped.
                either<SessionError, Unit> {
                    val raise = FlowCollectorRaise(this, this@flow)
                    FetchFlow(
                        upstream = flow { RemoteFetchBlock(session, fetch, repository)(this) },
                        key = session,
                        fetch = fetch,
                        repository = repository
                    ).let { fetchFlow -> RightFlow(source = fetchFlow) }
                        .let { rightFlow -> raise.emitAll(rightFlow) }
                }.let { result ->
                    if (result is Either.Left) emitLeft(result.value)
                }
            }.collect(RaiseCollector(raise = flowCollector))
        }.let { result ->
            if (result is Either.Left) collector.emitLeft(result.value)
        }
    }

}

/** Triggers one remote fetch for [session]. */
internal class RemoteFetchBlock(
    private val session: LocalSession,
    private val fetch: RemoteFetch,
    private val repository: DefaultSessionRepository,
) : suspend (FlowCollector<Unit>) -> Unit {
    /**
     * Emits a single Unit signal. The remote call itself happens in FetchCollector when it
     * receives this value.
     */
    override suspend fun invoke(collector: FlowCollector<Unit>) = collector.emit(Unit)
}
