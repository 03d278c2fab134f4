/*
 * Emits the local Boolean, records the chosen fetch strategy in the shared ref, and runs
 * RemoteFetchEmitBlock only for a RemoteFetch strategy, forwarding that block's failures through
 * EitherCollector. The whole body runs inside an either block, so any PreferencesError raised
 * there is emitted as a Left by getOrElse instead of escaping.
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
import kotlinx.coroutines.flow.flow
import kotlin.jvm.internal.Ref

internal class LocalFetchRaiseBlock(
  private val value: Any,
  private val fetchStrategyRef: Ref.ObjectRef<Repository.FetchStrategy>,
) : suspend (FlowCollector<Either<PreferencesError, Boolean>>) -> Unit {

  override suspend fun invoke(collector: FlowCollector<Either<PreferencesError, Boolean>>) = either<PreferencesError, Unit> {
    val raise = FlowCollectorRaise(this, collector)
    val fetchStrategy: Repository.FetchStrategy = Repository.FetchStrategy.NoFetch

    // The local value is emitted first; a remote fetch only follows if the strategy asks for one.
    collector.emit(either<PreferencesError, Boolean> { value as Boolean })
    // The ref is written only after the local value has been emitted, so a collector that reads it
    // while handling that first value still sees the earlier element.
    fetchStrategyRef.element = fetchStrategy

    when (fetchStrategy) {
      is Repository.FetchStrategy.RemoteFetch -> {
        flow<Either<PreferencesError, Unit>> {
          val result = RemoteFetchEmitBlock(value, fetchStrategy)
          result.invoke(this)
        }.let {
          it.collect(EitherCollector(raise))
        }
      }
      else -> Unit
    }
  }.getOrElse { collector.emitLeft(it) }
}
