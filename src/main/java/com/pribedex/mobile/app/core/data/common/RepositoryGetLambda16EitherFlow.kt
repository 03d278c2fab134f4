package com.pribedex.mobile.app.core.data.common

import arrow.core.Either
import kotlinx.coroutines.flow.FlowCollector

/**
 * Private suspend extension called on a collector of Either values typed Any on both sides.
 */
private suspend fun FlowCollector<Either<Any, Any>>.repositoryGetLambda16EitherFlow() {
  throw NullPointerException()
}
