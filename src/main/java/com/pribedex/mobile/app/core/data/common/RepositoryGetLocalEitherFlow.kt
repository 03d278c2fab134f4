/*
 * Wraps its body in Arrow's either builder on a collector of Either<Any, Unit>. A raise inside the
 * body cuts the block short, and onLeft forwards only that Left outcome.
 */
package com.pribedex.mobile.app.core.data.common

import arrow.core.Either
import arrow.core.raise.either
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Either<Any, Unit>>.repositoryGetLocalEitherFlow() {
  // A Right outcome of this block is dropped, because only onLeft is attached.
  either<Any, Unit> {
      FlowCollectorRaise(this, this@repositoryGetLocalEitherFlow)
      throw NullPointerException()
    }
    // A raised error is emitted downstream as a Left value.
    .onLeft {
      emitLeft(it)
    }
}
