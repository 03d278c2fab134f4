/*
 * Private Flow of nested Either values: an outer error on the left, or on the right an inner
 * Either holding either another error or Unit.
 */
package com.pribedex.mobile.app.core.data.common

import arrow.core.Either
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class RepositoryGetLambda6MapRightFlow : Flow<Either<Any, Either<Any, Unit>>> {
  override suspend fun collect(collector: FlowCollector<Either<Any, Either<Any, Unit>>>) {
    throw NullPointerException()
  }
}
