package com.pribedex.mobile.app.core.data.common

import arrow.core.Either
import kotlinx.coroutines.flow.FlowCollector

/**
 * Every value the flow emits goes through collectEither, the one place that handles left and
 * right.
 */
class GetLocalCollector<T> : FlowCollector<Either<Any, Any>> {
    /**
     * Hands each emitted value to [collectEither].
     */
    override suspend fun emit(value: Either<Any, Any>) = collectEither(value)

    /**
     * Handles one [Either] emitted by the local flow.
     */
    suspend fun collectEither(either: Either<Any, Any>) {
        TODO()
    }

}
