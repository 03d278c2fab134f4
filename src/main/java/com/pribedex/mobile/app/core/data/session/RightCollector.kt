/*
 * Flattens nested results before passing them on. Left(e) and Right(Left(e)) both become Left(e),
 * and Right(Right(Unit)) becomes Right(Unit), so fetch errors and save errors look alike
 * downstream.
 */
package com.pribedex.mobile.app.core.data.session

import arrow.core.Either
import arrow.core.flatten
import com.pribedex.mobile.app.core.domain.session.models.SessionError
import kotlinx.coroutines.flow.FlowCollector

internal class RightCollector(
    private val collector: FlowCollector<Either<SessionError, Unit>>
) : FlowCollector<Either<SessionError, Either<SessionError, Unit>>> {

    override suspend fun emit(value: Either<SessionError, Either<SessionError, Unit>>) =
        collector.emit(
            value = value.flatten()
        )
}
