/*
 * Collector that passes on only failures: each Left it receives goes to emitLeft on the wrapped
 * raise, while a Right carries nothing and is dropped.
 */
package com.pribedex.mobile.app.core.data.preferences

import arrow.core.Either
import com.pribedex.mobile.app.core.domain.preferences.models.PreferencesError
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import kotlinx.coroutines.flow.FlowCollector

class EitherCollector<T>(
  private val raise: FlowCollectorRaise<PreferencesError, T>,
) : FlowCollector<Either<PreferencesError, Unit>> {
  override suspend fun emit(value: Either<PreferencesError, Unit>) {
    when (value) {
      is Either.Left -> {
        raise.emitLeft(value.value)
      }
      else -> Unit
    }
  }
}
