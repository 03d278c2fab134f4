/*
 * Runs a SaveEulaAcceptanceBlock on the repository's scheduler inside an Arrow either scope, so a
 * raised error or any non-fatal exception returns as a Left CommonError and a completed block as
 * Right Unit.
 */
package com.pribedex.mobile.app.core.data.user

import arrow.core.Either
import arrow.core.nonFatalOrThrow
import arrow.core.raise.either
import com.pribedex.mobile.app.core.data.common.mappers.fromThrowable
import com.pribedex.mobile.app.core.domain.common.models.CommonError
import kotlinx.coroutines.withContext

internal suspend fun DefaultUserRepository.importantCrud(block: SaveEulaAcceptanceBlock): Either<CommonError, Unit> =
    withContext(scheduler) {
        either {
            // A raise from inside the block is a CancellationException, which nonFatalOrThrow
            // treats as fatal and rethrows, so it reaches either unchanged instead of being
            // rewrapped by fromThrowable.
            try {
                block(this)
            } catch (e: Throwable) {
                // Non-fatal exceptions are turned into a raised CommonError
                raise(fromThrowable(e.nonFatalOrThrow()))
            }
        }
    }
