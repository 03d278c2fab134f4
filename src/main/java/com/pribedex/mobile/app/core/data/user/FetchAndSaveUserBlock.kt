/*
 * Fetches the user remotely, starting from a cached ProtoUser, and sends each outcome to a
 * collector as Either<CommonError, Unit>. invoke chains repository.remoteUserFlow into
 * RemoteUserFlow, then into UnitResultFlow, which flattens each result. FlowCollectorRaise emits
 * them within the either scope.
 */
package com.pribedex.mobile.app.core.data.user

import arrow.core.Either
import arrow.core.raise.either
import com.pribedex.mobile.app.core.data.common.Repository
import com.pribedex.mobile.app.core.data.user.local.ProtoUser
import com.pribedex.mobile.app.core.domain.common.models.CommonError
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class FetchAndSaveUserBlock(
    private val value: Any?,
    private val fetch: Repository.FetchStrategy.RemoteFetch,
    private val repository: DefaultUserRepository,
) {
    suspend fun invoke(collector: FlowCollector<Either<CommonError, Unit>>) {
        // A raised error ends the flow and is emitted to the collector as a Left.
        either<CommonError, Unit> {
            val flowRaise = FlowCollectorRaise(this, collector)
            // value must be a ProtoUser. Any other type throws ClassCastException here, and that
            // exception is not turned into a Left.
            val source = repository.remoteUserFlow(value as ProtoUser, fetch)
            val remote = RemoteUserFlow(source, value, fetch, repository)
            val unitFlow = UnitResultFlow(remote)
            flowRaise.emitAll(unitFlow)
        }.onLeft { collector.emitLeft(it) }
    }
}
