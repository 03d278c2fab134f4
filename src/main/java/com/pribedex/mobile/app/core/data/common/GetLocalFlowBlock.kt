/*
 * Declares a suspending run that receives only a collector of Either values.
 */
package com.pribedex.mobile.app.core.data.common

import arrow.core.Either
import kotlinx.coroutines.flow.FlowCollector

class GetLocalFlowBlock {
    suspend fun run(collector: FlowCollector<Either<Any, Any>>) {
        TODO()
    }

}
