package com.pribedex.mobile.app.core.data.user

import arrow.core.Either
import arrow.core.nonFatalOrThrow
import arrow.core.raise.Raise
import arrow.core.raise.either
import com.pribedex.mobile.app.core.data.common.mappers.fromThrowable
import com.pribedex.mobile.app.core.domain.common.models.CommonError

/**
 * Returns Right(Unit) when the block completes. A raise inside the block or a caught non-fatal
 * exception yields Left.
 */
internal suspend fun recordDeviceInfoCrudBody(
    block: suspend Raise<CommonError>.() -> Unit,
): Either<CommonError, Unit> = either {
    // Non-fatal exceptions are raised as CommonError; fatal ones and cancellations are rethrown
    try {
        block()
    } catch (e: Throwable) {
        raise(e.nonFatalOrThrow().fromThrowable())
    }
}
