/*
 * Flattens each nested Either into one Either<CommonError, Unit>: Left(e) stays Left(e),
 * Right(Left(e)) becomes Left(e), and Right(Right(Unit)) becomes Right(Unit).
 */
package com.pribedex.mobile.app.core.data.user

import arrow.core.Either
import arrow.core.flatten
import com.pribedex.mobile.app.core.domain.common.models.CommonError
import kotlinx.coroutines.flow.FlowCollector

class UnitResultCollector(
    private val collector: FlowCollector<Either<CommonError, Unit>>,
): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val either: Either<CommonError, Unit> = (value as Either<CommonError, Either<CommonError, Unit>>).flatten()
        collector.emit(either)
    }
}
