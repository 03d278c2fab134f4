package com.pribedex.mobile.app.core.data.common

import arrow.core.Either
import arrow.core.raise.either
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs its body inside Arrow's either builder on a collector whose right type is Any. The block's
 * result is typed Either<Any, Unit>, and onLeft acts only on a Left result, so no Right value
 * reaches the collector here.
 */
private suspend fun FlowCollector<Either<Any, Any>>.repositoryGetLambda6EitherFlow() {
  // Here a Unit success fits the collector only because the collector's right type is the wider
  // Any.
  either<Any, Unit> {
      FlowCollectorRaise(this, this@repositoryGetLambda6EitherFlow)
      throw NullPointerException()
    }
    // A raised error is emitted downstream as a Left value.
    .onLeft {
      emitLeft(it)
    }
}
