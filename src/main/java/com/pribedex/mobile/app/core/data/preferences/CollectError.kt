/*
 * Runs a thrown preferences error through an error handler and forwards whatever the handler emits
 * to this collector.
 */
package com.pribedex.mobile.app.core.data.preferences

import arrow.core.Either
import com.pribedex.mobile.app.core.domain.preferences.models.Preferences
import com.pribedex.mobile.app.core.domain.preferences.models.PreferencesError
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * emitAll collects the inner flow in this coroutine, so the handler's emissions arrive in order
 * and this function returns only after the handler finishes.
 */
suspend fun FlowCollector<Either<PreferencesError, Preferences>>.collectError(
    error: Throwable,
    handler: RefDataErrorHandler<PreferencesError>
) =
    emitAll(flow { collectHandledError(error, handler) })
