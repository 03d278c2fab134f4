/*
 * Declares a suspending run that takes a flow collector and a Throwable.
 */
package com.pribedex.mobile.app.core.data.common

import arrow.core.Either
import kotlinx.coroutines.flow.FlowCollector

class GetLocalErrorBlock {
    suspend fun run(collector: FlowCollector<Either<Any, Any>>, error: Throwable) {
        TODO()
    }
}
