/*
 * Routes the result of reading the stored user. A readable user goes on to fetchProtoUser inside a
 * fresh flow whose emissions are forwarded, while a read error is emitted as a Left.
 */
package com.pribedex.mobile.app.core.data.user

import arrow.core.Either
import com.pribedex.mobile.app.core.data.common.Repository.FetchStrategy
import com.pribedex.mobile.app.core.data.user.local.ProtoUser
import com.pribedex.mobile.app.core.domain.common.models.CommonError
import com.pribedex.mobile.app.core.domain.user.models.User
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * A Left never touches strategyRef, so the next successful read still counts as a first call if no
 * call succeeded before it.
 */
internal suspend fun FlowCollector<Either<CommonError, User>>.emitUserEither(
    as_either: Either<CommonError, ProtoUser>,
    strategyRef: Ref.ObjectRef<FetchStrategy?>,
    repository: DefaultUserRepository,
): Unit =
    when (as_either) {
        is Either.Right -> emitAll(flow { fetchProtoUser(as_either.value, strategyRef, repository) })
        is Either.Left -> emitLeft(as_either.value)
    }
