/*
 * Entry step of the local-fetch chain: a Right Boolean starts a nested flow run by
 * LocalFetchRaiseBlock, and that flow's items are re-emitted into this collector, while a Left is
 * emitted straight away as the only item. The shared fetchStrategyRef lets the nested step record
 * the strategy it chose, so code holding the same ref can read it afterwards.
 */
package com.pribedex.mobile.app.core.data.preferences

import arrow.core.Either
import com.pribedex.mobile.app.core.data.common.Repository
import com.pribedex.mobile.app.core.domain.preferences.models.PreferencesError
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlin.jvm.internal.Ref

internal class LocalFetchEitherBlock(
  private val either: Either<PreferencesError, Boolean>,
  private val fetchStrategyRef: Ref.ObjectRef<Repository.FetchStrategy>,
) : suspend (FlowCollector<Either<PreferencesError, Boolean>>) -> Unit {

  override suspend fun invoke(collector: FlowCollector<Either<PreferencesError, Boolean>>) {
    when (either) {
      is Either.Right -> {
        val value = either.value

        flow<Either<PreferencesError, Boolean>> {
          val block = LocalFetchRaiseBlock(value, fetchStrategyRef)
          block.invoke(this)
        }.let {
          collector.emitAll(it)
        }
      }

      is Either.Left -> {
        collector.emitLeft(either.value)
      }
    }
  }
}
