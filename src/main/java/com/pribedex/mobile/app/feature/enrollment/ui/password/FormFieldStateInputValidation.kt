/*
 * Emits a pending status, then the validator's outcome as an LCE.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.password

import arrow.core.Either
import arrow.core.NonEmptyList
import com.pribedex.mobile.app.core.ui.extensions.toLCE
import com.pribedex.mobile.app.core.ui.state.LCE
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun <Error, Input> FlowCollector<LCE<NonEmptyList<Error>, Unit>?>.formFieldStateInputValidation(
    input: Input,
    inputValidator: suspend (input: Input) -> Either<NonEmptyList<Error>, Unit>,
) {
    // Sent before the validator suspends, so collectors show Loading during slow checks.
    emit(LCE.Loading)
    // Right is rebuilt as Right(Unit) so both branches share one Either type; the Left's error
    // list passes through unchanged.
    return emit(
        value = when (val either = inputValidator(input)) {
            is Either.Right -> Either.Right(Unit)
            is Either.Left -> either
        }.toLCE()
    )
}
