/*
 * Collects a flow of Either values, ignores every Right and hands each Left error to the wrapped
 * FlowCollectorRaise through emitLeft.
 */
package com.pribedex.mobile.app.core.data.enrollment.common

import arrow.core.Either
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import kotlinx.coroutines.flow.FlowCollector

internal class EitherRaiseCollector<Error, T : Any, R : Any>(
    private val raiseCollector : FlowCollectorRaise<Error, R>
) : FlowCollector<Either<Error, T>> {

    override suspend fun emit(value: Either<Error, T>) {
        value.collectEither()
    }

    /**
     * Because Right values are dropped, a flow that only succeeds sends nothing downstream.
     */
    private suspend fun Either<Error, T>.collectEither() =
        when(this) {
            is Either.Right -> {}
            is Either.Left -> raiseCollector.emitLeft(value)
        }
}
