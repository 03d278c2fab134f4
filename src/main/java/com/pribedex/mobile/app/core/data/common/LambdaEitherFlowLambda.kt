package com.pribedex.mobile.app.core.data.common

import arrow.core.Either
import arrow.core.raise.either
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs [block] in a [FlowCollectorRaise] and emits a raised error to [collector] as [Either.Left]
 */
suspend inline fun <reified E, reified A> lambdaEitherFlow(
    collector: FlowCollector<Either<E, A>>,
    block: suspend FlowCollectorRaise<E, A>.() -> Unit,
) {
    // Block stops at its first raise. Later steps never run, and only that one error is emitted.
    val result = either<E, Unit> { FlowCollectorRaise(this, collector).block() }
    if (result is Either.Left) {
        collector.emitLeft(result.value)
    }
}
