/*
 * Every collect call collects RemoteUserFlow again, each time through a new UnitResultCollector,
 * so downstream sees flattened results.
 */
package com.pribedex.mobile.app.core.data.user

import arrow.core.Either
import com.pribedex.mobile.app.core.domain.common.models.CommonError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UnitResultFlow(
    private val flow: RemoteUserFlow,
): Flow<Either<CommonError, Unit>> {
    override suspend fun collect(collector: FlowCollector<Either<CommonError, Unit>>) {
        flow.collect(UnitResultCollector(collector))
    }
}
