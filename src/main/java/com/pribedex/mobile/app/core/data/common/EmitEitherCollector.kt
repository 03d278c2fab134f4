/*
 * Declares a generic flow collector for Either values whose right side is itself an Either.
 */
package com.pribedex.mobile.app.core.data.common

import arrow.core.Either
import kotlinx.coroutines.flow.FlowCollector

class EmitEitherCollector<A, B, C, D> : FlowCollector<Either<A, Either<B, C>>> {
    override suspend fun emit(value: Either<A, Either<B, C>>) {
        TODO()
    }
}
