/*
 * Applies a RefDataErrorHandler to a thrown error inside an Arrow either block. The handler can
 * emit values through its receiver or raise a PreferencesError, and a raised error is handed to
 * emitLeft.
 */
package com.pribedex.mobile.app.core.data.preferences

import arrow.core.Either
import arrow.core.raise.either
import com.pribedex.mobile.app.core.domain.preferences.models.Preferences
import com.pribedex.mobile.app.core.domain.preferences.models.PreferencesError
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Either<PreferencesError, Preferences>>.collectHandledError(
    error: Throwable,
    handler: RefDataErrorHandler<PreferencesError>
) =
    either<PreferencesError, Unit> {
        // The receiver pairs this block's Raise scope with the outer collector, and a raise stops
        // the handler at that point.
        FlowCollectorRaise(this, this@collectHandledError).handler(error)
    }.mapLeft { error -> emitLeft(error) }

/**
 * Handles a failure of a preferences read: it may emit through the collector or raise [E].
 */
typealias RefDataErrorHandler<E> = suspend FlowCollectorRaise<E, Preferences>.(Throwable) -> Unit
