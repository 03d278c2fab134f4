/*
 * Turns a throwable from the hasPreference flow into emissions by running HasPreferenceRecovery
 * inside a new flow and forwarding all its output to the caller's collector.
 */
package com.pribedex.mobile.app.core.data.preferences

import arrow.core.Either
import com.pribedex.mobile.app.core.domain.preferences.models.PreferencesError
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal suspend fun hasPreferenceFallback(
    collector: FlowCollector<Either<PreferencesError, Boolean>>,
    cause: Throwable
): Unit {

    collector.emitAll(
        flow {

            HasPreferenceRecovery(
                cause = cause
            ).invoke(
                collector = this
            )
        }
    )
}
