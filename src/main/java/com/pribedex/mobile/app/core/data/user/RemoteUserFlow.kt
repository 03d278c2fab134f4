/*
 * Turns the profile request into a flow of Either values. remoteUserFlow calls
 * apiService.fetchProfile each time the flow is collected, converts a network CallError into a
 * CommonError and emits the outcome. RemoteUserFlow adapts another flow by giving it a
 * RemoteUserCollector built from the user, fetch strategy and repository.
 */
package com.pribedex.mobile.app.core.data.user

import arrow.core.Either
import arrow.core.raise.either
import arrow.retrofit.adapter.either.networkhandling.CallError
import com.pribedex.mobile.app.core.data.common.Repository
import com.pribedex.mobile.app.core.data.common.mappers.fromCallError
import com.pribedex.mobile.app.core.data.user.local.ProtoUser
import com.pribedex.mobile.app.core.data.user.remote.dtos.APIUserWithProfileInfo
import com.pribedex.mobile.app.core.domain.common.models.CommonError
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.FlowCollector

internal fun DefaultUserRepository.remoteUserFlow(
    protoUser: ProtoUser,
    fetch: Repository.FetchStrategy.RemoteFetch
): Flow<Either<CommonError, APIUserWithProfileInfo>> = flow {
    // An error raised inside this scope ends as a Left, which onLeft emits downstream, so
    // collectors see it as an element rather than an exception.
    either<CommonError, Unit> {
        with(FlowCollectorRaise(this, this@flow)) {
            // mapLeft converts only the failure side, so a failed call is emitted as a Left value
            // and a success passes through unchanged.
            emit(
                apiService
                    .fetchProfile()
                    .mapLeft(CallError::fromCallError)
            )
        }
    }.onLeft { left -> emitLeft(left) }
}

class RemoteUserFlow(
    private val flow: Flow<Any?>,
    private val user: Any?,
    private val fetch: Repository.FetchStrategy.RemoteFetch,
    private val repository: DefaultUserRepository,
): Flow<Either<CommonError, Either<CommonError, Unit>>> {
    /**
     * Nothing runs until collect is called, and each call subscribes to the wrapped flow again
     * with a new RemoteUserCollector.
     */
    override suspend fun collect(collector: FlowCollector<Either<CommonError, Either<CommonError, Unit>>>) {
        flow.collect(RemoteUserCollector(collector, user, fetch, repository))
    }
}
