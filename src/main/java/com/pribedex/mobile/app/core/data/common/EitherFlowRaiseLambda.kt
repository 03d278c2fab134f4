package com.pribedex.mobile.app.core.data.common

import arrow.core.Either
import arrow.core.raise.either
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs [block] in a [FlowCollectorRaise] over [collector]; a raised error is emitted to [collector] as [Either.Left]
 *
 * @param collector The collector that receives the [Either] values
 * @param block The code that may raise an error of type [E]
 */
suspend inline fun <reified E, reified A> eitherFlowRaise(
    collector: FlowCollector<Either<E, A>>,
    block: suspend FlowCollectorRaise<E, A>.() -> Unit,
) {
    // The Left is emitted after block returns, so it comes after anything block already sent to
    // collector.
    val result = either<E, Unit> { FlowCollectorRaise(this, collector).block() }
    // A Right holds only Unit, so success adds no emission.
    if (result is Either.Left) {
        collector.emitLeft(result.value)
    }
}
