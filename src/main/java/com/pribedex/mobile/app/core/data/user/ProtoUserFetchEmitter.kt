/*
 * Emits the user for one stored value and decides whether to fetch it remotely. A shared holder
 * keeps the last chosen strategy. The first call, or any call with the default instance, runs a
 * blocking remote fetch and does not emit the stored user. Every other call emits the mapped
 * stored user and skips the fetch. Errors raised inside are emitted as a Left.
 */
package com.pribedex.mobile.app.core.data.user

import arrow.core.Either
import arrow.core.raise.either
import com.pribedex.mobile.app.core.data.common.Repository.FetchStrategy
import com.pribedex.mobile.app.core.data.user.local.ProtoUser
import com.pribedex.mobile.app.core.data.user.mappers.toUser
import com.pribedex.mobile.app.core.domain.common.models.CommonError
import com.pribedex.mobile.app.core.domain.user.models.User
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

internal suspend fun FlowCollector<Either<CommonError, User>>.fetchProtoUser(
    protoUser: ProtoUser,
    strategyRef: Ref.ObjectRef<FetchStrategy?>,
    repository: DefaultUserRepository,
) {
    either<CommonError, Unit> {
        val collectorRaise = FlowCollectorRaise(this, this@fetchProtoUser)

        /* Fetch remotely on the first collection, or while the stored user is still the default instance */
        val fetchStrategy = when (strategyRef.element == null || protoUser == ProtoUser.getDefaultInstance()) {
            // For example, a second call with a filled-in user finds a non-null holder, so it gets
            // NoFetch.
            false -> FetchStrategy.NoFetch
            true -> FetchStrategy.RemoteFetch.BlockingFetch
        }
        if (fetchStrategy !is FetchStrategy.RemoteFetch.BlockingFetch) emit(either<CommonError, User> { protoUser.toUser() })

        // This is recorded before the fetch starts, so a later call finds a non-null holder even
        // if this fetch raises.
        strategyRef.element = fetchStrategy

        when (fetchStrategy) {
            !is FetchStrategy.RemoteFetch -> Unit
            else -> flow { FetchAndSaveUserBlock(protoUser, fetchStrategy, repository).invoke(this) }
                .collect(LeftEmitter(collectorRaise))
        }
    }.onLeft { emitLeft(it) }
}
