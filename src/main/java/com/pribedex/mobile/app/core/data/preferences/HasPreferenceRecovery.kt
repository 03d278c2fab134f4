/*
 * Wraps HasPreferenceErrorBlock in an either block, so a raise inside it becomes a left result,
 * which is then emitted to the same collector the block was given.
 */
package com.pribedex.mobile.app.core.data.preferences

import arrow.core.Either
import arrow.core.raise.either
import com.pribedex.mobile.app.core.domain.preferences.models.PreferencesError
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs the hasPreference error handler for [cause] and emits a raised error as a left value.
 */
internal class HasPreferenceRecovery(
    private val cause: Throwable,
) {
    suspend operator fun invoke(
        collector: FlowCollector<Either<PreferencesError, Boolean>>
    ): Unit {

        val result: Either<PreferencesError, Unit> =
            either {
                HasPreferenceErrorBlock()(
                    FlowCollectorRaise(this, collector),
                    cause
                )
            }

        // A right result adds no emission here; on that path the collector gets only what the
        // block itself sent.
        result.onLeft { error ->
            collector.emitLeft(error)
        }
    }
}
