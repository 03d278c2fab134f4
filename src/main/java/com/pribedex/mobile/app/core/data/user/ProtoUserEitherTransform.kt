/*
 * Forwards the result of reading the stored user to the caller's collector, through a fresh flow
 * that runs emitUserEither with the same strategy holder and repository.
 */
package com.pribedex.mobile.app.core.data.user

import arrow.core.Either
import com.pribedex.mobile.app.core.data.common.Repository.FetchStrategy
import com.pribedex.mobile.app.core.data.user.local.ProtoUser
import com.pribedex.mobile.app.core.domain.common.models.CommonError
import com.pribedex.mobile.app.core.domain.user.models.User
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * strategyRef is overwritten downstream in fetchProtoUser, so later calls that share this holder
 * see the strategy chosen earlier.
 */
internal suspend fun FlowCollector<Either<CommonError, User>>.transformProtoUser(
    either: Either<CommonError, ProtoUser>,
    strategyRef: Ref.ObjectRef<FetchStrategy?>,
    repository: DefaultUserRepository,
) = emitAll(flow { emitUserEither(as_either = either, strategyRef, repository) })
