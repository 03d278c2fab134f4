/*
 * Turns each Unit signal from an upstream flow into a remote session fetch whose results are saved
 * locally. Collecting FetchFlow just collects its upstream with a FetchCollector built from the
 * same downstream collector, key and repository. That collector runs a fetch on every signal, so N
 * signals mean N fetches.
 */
package com.pribedex.mobile.app.core.data.session

import arrow.core.Either
import com.pribedex.mobile.app.core.data.common.Repository
import com.pribedex.mobile.app.core.data.session.local.dtos.LocalSession
import com.pribedex.mobile.app.core.data.session.mappers.toLocalSession
import com.pribedex.mobile.app.core.domain.session.models.SessionError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FetchFlow(
    private val upstream: Flow<Unit>,
    private val key: LocalSession,
    private val fetch: Repository.FetchStrategy.RemoteFetch,
    private val repository: DefaultSessionRepository
) : Flow<Either<SessionError, Either<SessionError, Unit>>> {

    override suspend fun collect(
        collector: FlowCollector<Either<SessionError, Either<SessionError, Unit>>>
    ) = upstream.collect(
        FetchCollector(
            upstream = collector,
            key = key,
            fetch = fetch,
            repository = repository,
        )
    )
}

/**
 * On each trigger from upstream, fetches the remote session for [key] and stores every answer;
 * the outer Either is the remote result, the inner one the result of storing it.
 */
internal class FetchCollector(
    private val upstream: FlowCollector<Either<SessionError, Either<SessionError, Unit>>>,
    private val key: LocalSession,
    private val fetch: Repository.FetchStrategy.RemoteFetch,
    private val repository: DefaultSessionRepository
) : FlowCollector<Unit> {
    /**
     * A Left from the remote source is forwarded unchanged and nothing is saved. A Right is
     * converted with toLocalSession and saved, so each remote answer produces exactly one emission
     * downstream.
     */
    override suspend fun emit(value: Unit) =
        repository.remoteDataSource.getSession(key).collect { remote ->
            upstream.emit(remote.map { repository.localDataSource.saveSession(it.toLocalSession()) })
        }
}
