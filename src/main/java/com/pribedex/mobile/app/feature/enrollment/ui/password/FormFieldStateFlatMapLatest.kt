/*
 * Turns one possibly missing input into a stream of validation statuses sent to this collector.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.password

import arrow.core.Either
import arrow.core.NonEmptyList
import com.pribedex.mobile.app.core.ui.state.LCE
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

// A missing input resets the validation status to null instead of validating it.
private suspend fun <Error, Input> FlowCollector<LCE<NonEmptyList<Error>, Unit>?>.formFieldStateFlatMapLatest(
    it: Input?,
    inputValidator: suspend (input: Input) -> Either<NonEmptyList<Error>, Unit>
) {
    // emitAll forwards each value of the chosen flow in order and returns only after that flow
    // completes, so a slow validator keeps this call suspended.
    emitAll(
        flow = when (it) {
            // The single null clears any earlier Loading, Error or Content status.
            null -> flowOf(null)
            else -> flow { formFieldStateInputValidation(it, inputValidator) }
        }
    )
}
