/*
 * Turns a failure of the user fetch into emissions on the caller's collector, by running the
 * supplied recovery inside a fresh flow and forwarding everything it emits.
 */
package com.pribedex.mobile.app.core.data.user

import arrow.core.Either
import com.pribedex.mobile.app.core.domain.common.models.CommonError
import com.pribedex.mobile.app.core.domain.user.models.User
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal suspend fun FlowCollector<Either<CommonError, User>>.transformFetchError(
    recover: suspend FlowCollectorRaise<CommonError, User>.(Throwable) -> Unit,
    error: Throwable,
) = emitAll(flow { recoverFetchError(recover, error) })
