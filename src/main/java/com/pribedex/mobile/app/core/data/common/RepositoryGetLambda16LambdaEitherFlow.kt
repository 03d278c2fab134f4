/*
 * Runs its body inside Arrow's either builder on a collector of Either<Any, Unit>. Any raise
 * inside the body ends the block early, and onLeft then acts only on that Left result. A Right
 * result is never emitted here.
 */
package com.pribedex.mobile.app.core.data.common

import arrow.core.Either
import arrow.core.raise.either
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Either<Any, Unit>>.repositoryGetLambda16LambdaEitherFlow() {
  // Here either yields Either<Any, Unit>, matching the collector's element type.
  either<Any, Unit> {
      FlowCollectorRaise(this, this@repositoryGetLambda16LambdaEitherFlow)
      throw NullPointerException()
    }
    // A raised error is emitted downstream as a Left value.
    .onLeft {
      emitLeft(it)
    }
}
