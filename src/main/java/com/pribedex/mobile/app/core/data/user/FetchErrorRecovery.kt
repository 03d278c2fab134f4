package com.pribedex.mobile.app.core.data.user

import arrow.core.Either
import arrow.core.raise.either
import com.pribedex.mobile.app.core.domain.common.models.CommonError
import com.pribedex.mobile.app.core.domain.user.models.User
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import kotlinx.coroutines.flow.FlowCollector

/* Errors raised by the recovery are emitted as a Left */
internal suspend fun FlowCollector<Either<CommonError, User>>.recoverFetchError(
    recover: suspend FlowCollectorRaise<CommonError, User>.(Throwable) -> Unit,
    error: Throwable,
) = either<CommonError, Unit> { FlowCollectorRaise(this, this@recoverFetchError).recover(error) }
    .onLeft { emitLeft(it) }
