package com.pribedex.mobile.app.core.data.preferences

import arrow.core.Either
import com.pribedex.mobile.app.core.domain.preferences.models.PreferencesError
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlin.jvm.internal.Ref

/**
 * Emits the whole hasPreference flow built for each local value.
 */
internal class HasPreferenceTransform(
    private val resultRef: Ref.ObjectRef<Either<PreferencesError, Boolean>?>
) {
    suspend operator fun invoke(
        collector: FlowCollector<Either<PreferencesError, Boolean>>,
        value: Either<PreferencesError, Boolean>?
    ): Unit {

        // Suspends until the built flow completes. Every call gets the same resultRef, so whatever
        // one flow stores there the next call sees.
        collector.emitAll(
            hasPreferenceFlow(
                either = value,
                resultRef = resultRef
            )
        )
    }
}

// Stores the local value in the shared ref and emits it once it is there.
private fun hasPreferenceFlow(
    either: Either<PreferencesError, Boolean>?,
    resultRef: Ref.ObjectRef<Either<PreferencesError, Boolean>?>
) = flow {
    resultRef.element = either
    if (either != null) emit(either)
}
