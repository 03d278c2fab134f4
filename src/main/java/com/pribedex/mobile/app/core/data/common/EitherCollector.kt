/*
 * Declares a flow collector for nested Either values whose inner right side is non-null.
 */
package com.pribedex.mobile.app.core.data.common

import arrow.core.Either
import kotlinx.coroutines.flow.FlowCollector

class EitherCollector : FlowCollector<Either<Any?, Either<Any?, Any>>> {
    override suspend fun emit(value: Either<Any?, Either<Any?, Any>>) {
        TODO()
    }
}
