/*
 * Runs an either block that is handed this collector and emits any raised error as a Left. The
 * block throws NullPointerException, which either lets propagate.
 */
package com.pribedex.mobile.app.core.data.common

import arrow.core.Either
import arrow.core.raise.either
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Either<Any, Any>>.getInlined4Raise() {
    // Inside the either block this is the Raise scope, so the collector is kept under a name.
    val collector = this
    val result = either<Any, Unit> {
        FlowCollectorRaise(this, collector)
        throw NullPointerException()
    }
    // A raised error is emitted to the collector; success emits nothing
    if (result is Either.Left) {
        collector.emitLeft(result.value)
    }
}
