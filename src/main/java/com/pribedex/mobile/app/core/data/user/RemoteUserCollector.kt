/*
 * Turns each remote fetch result into a nested Either and hands it to source. The outer layer
 * carries a fetch error, and the inner layer carries the result of saving the fetched user into
 * repository.localDataStore.
 */
package com.pribedex.mobile.app.core.data.user

import arrow.core.Either
import arrow.core.raise.either
import com.pribedex.mobile.app.core.data.common.Repository
import com.pribedex.mobile.app.core.domain.common.models.CommonError
import com.pribedex.mobile.app.core.data.user.remote.dtos.APIUserWithProfileInfo
import kotlinx.coroutines.flow.FlowCollector

class RemoteUserCollector(
    private val source: FlowCollector<Either<CommonError, Either<CommonError, Unit>>>,
    private val user: Any?,
    private val fetch: Repository.FetchStrategy.RemoteFetch,
    private val repository: DefaultUserRepository,
): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The unchecked cast only checks that value is an Either; its payload types are assumed.
        val either = value as Either<CommonError, APIUserWithProfileInfo>
        // A fetched user is saved to the local store; a fetch error is passed on unchanged.
        val result: Either<CommonError, Either<CommonError, Unit>> = when (either) {
            is Either.Right -> Either.Right(either<CommonError, Unit> {
                // The lambda ignores the stored value and replaces it wholesale. Nothing here
                // raises, so a completed update gives Right(Unit).
                repository.localDataStore.updateData { either.value.toProtoUser() }
            })
            is Either.Left -> either
        }
        source.emit(result)
    }
}
