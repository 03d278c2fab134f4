package com.pribedex.mobile.app.core.data.common

import arrow.core.Either
import arrow.core.raise.either
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs [block] in a [FlowCollectorRaise] over [collector] and emits a raised error to [collector] as [Either.Left].
 */
suspend inline fun <reified E, reified A> getRaiseFlow(
    collector: FlowCollector<Either<E, A>>,
    block: suspend FlowCollectorRaise<E, A>.() -> Unit,
) {
    // Only a raise of E becomes a Left here. Any other exception thrown by block propagates to the
    // caller.
    val result = either<E, Unit> { FlowCollectorRaise(this, collector).block() }
    if (result is Either.Left) {
        collector.emitLeft(result.value)
    }
}
