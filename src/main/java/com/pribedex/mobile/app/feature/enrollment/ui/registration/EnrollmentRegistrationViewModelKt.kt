/*
 * Turns a field's input stream into FormField states that pair the latest input with a validation
 * status. Validation reruns on each distinct input, dropping any run still in progress, and remote
 * conflict errors are merged in, so whichever of the two emitted last sets the status.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.registration

import arrow.core.Either
import arrow.core.NonEmptyList
import arrow.core.right
import com.pribedex.mobile.app.core.ui.extensions.toLCE
import com.pribedex.mobile.app.core.ui.state.FormField
import com.pribedex.mobile.app.core.ui.state.LCE
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

fun <A, E> formFieldState(
  data: Flow<A?>,
  remoteConflict: Flow<NonEmptyList<E>>,
  validation: suspend (A) -> Either<NonEmptyList<E>, Any?> = { Unit.right() }
): Flow<FormField<NonEmptyList<E>, A?, Unit>> = combine(
  data,
  merge(
    data.distinctUntilChanged().flatMapLatest { value ->
      if (value == null) {
        // A null input gives a null status and skips validation entirely.
        flowOf(null)
      } else {
        flow<LCE<NonEmptyList<E>, Unit>?> {
          // Loading is emitted first, so the field shows it while the suspending validation is
          // still running.
          emit(LCE.Loading)
          emit(validation(value).map { }.toLCE())
        }
      }
    },
    remoteConflict.map { LCE.Error(it) }
  )
) { value, error ->
  FormField(
    input = value,
    validationStatus = error
  )
}
