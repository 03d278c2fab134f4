/*
 * Remote step of the chain, which LocalFetchRaiseBlock collects through EitherCollector: it builds
 * a FlowCollectorRaise over the either scope and the given collector, and any PreferencesError
 * raised in that block is sent to the collector via emitLeft.
 */
package com.pribedex.mobile.app.core.data.preferences

import arrow.core.Either
import arrow.core.getOrElse
import arrow.core.raise.either
import com.pribedex.mobile.app.core.data.common.Repository
import com.pribedex.mobile.app.core.domain.preferences.models.PreferencesError
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import kotlinx.coroutines.flow.FlowCollector

internal class RemoteFetchEmitBlock(
  private val value: Any,
  private val fetch: Repository.FetchStrategy.RemoteFetch,
) : suspend (FlowCollector<Either<PreferencesError, Unit>>) -> Unit {
  override suspend fun invoke(collector: FlowCollector<Either<PreferencesError, Unit>>) {
    // No remote work is done for this preference; only raised errors are forwarded.
    either<PreferencesError, Unit> {
      FlowCollectorRaise(this, collector)
    }.getOrElse { collector.emitLeft(it) }
  }
}
