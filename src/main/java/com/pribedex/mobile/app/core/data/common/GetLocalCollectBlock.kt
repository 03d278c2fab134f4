/*
 * Declares a suspending invoke that receives a flow collector of Either values.
 */
package com.pribedex.mobile.app.core.data.common

import arrow.core.Either
import kotlinx.coroutines.flow.FlowCollector

class GetLocalCollectBlock {
    suspend fun invoke(collector: FlowCollector<Either<Any, Any>>) {
        TODO()
    }

}
