package com.pribedex.mobile.app.core.data.user

import arrow.core.Either
import com.pribedex.mobile.app.core.data.common.Repository
import com.pribedex.mobile.app.core.domain.common.models.CommonError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RemoteUserFlow(
    private val flow: Flow<Any?>,
    private val user: Any?,
    private val fetch: Repository.FetchStrategy.RemoteFetch,
    private val repository: DefaultUserRepository,
): Flow<Either<CommonError, Either<CommonError, Unit>>> {
    /**
     * Each source value is handed to RemoteUserCollector. The outer Left is a fetch error, and the
     * inner Either is the save result.
     */
    override suspend fun collect(collector: FlowCollector<Either<CommonError, Either<CommonError, Unit>>>) {
        flow.collect(RemoteUserCollector(collector, user, fetch, repository))
    }
}
