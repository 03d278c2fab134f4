/*
 * Makes a FetchFlow deliver single-level results. Collecting it collects the FetchFlow through a
 * RightCollector, which flattens each fetch-and-save result before handing it to the given
 * collector.
 */
package com.pribedex.mobile.app.core.data.session

import arrow.core.Either
import com.pribedex.mobile.app.core.domain.session.models.SessionError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RightFlow(
    private val source: FetchFlow
) : Flow<Either<SessionError, Unit>> {

    override suspend fun collect(collector: FlowCollector<Either<SessionError, Unit>>) =
        source.collect(
            RightCollector(
                collector = collector
            )
        )
}
