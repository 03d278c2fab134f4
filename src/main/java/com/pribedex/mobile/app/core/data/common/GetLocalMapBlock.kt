/*
 * Declares a suspending run taking a collector plus one Either value for it.
 */
package com.pribedex.mobile.app.core.data.common

import arrow.core.Either
import kotlinx.coroutines.flow.FlowCollector

class GetLocalMapBlock {
    suspend fun run(collector: FlowCollector<Either<Any, Any>>, value: Either<Any, Any>) {
        TODO()
    }

}
