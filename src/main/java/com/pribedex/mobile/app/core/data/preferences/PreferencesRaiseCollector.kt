/*
 * Maps database preference rows to Preferences and emits them as a Right value, then stores the
 * fetch strategy in the shared reference. For a RemoteFetch strategy it also collects a remote
 * block through EitherCollector. Any PreferencesError raised in the either scope is handed to
 * emitLeft.
 */
package com.pribedex.mobile.app.core.data.preferences

import arrow.core.Either
import arrow.core.raise.either
import arrow.core.right
import com.pribedex.mobile.app.core.data.common.Repository.FetchStrategy
import com.pribedex.mobile.app.core.data.common.Repository.FetchStrategy.NoFetch
import com.pribedex.mobile.app.core.data.common.Repository.FetchStrategy.RemoteFetch
import com.pribedex.mobile.app.core.data.preferences.local.entities.DBPreference
import com.pribedex.mobile.app.core.data.preferences.mappers.mapToPreferences
import com.pribedex.mobile.app.core.domain.preferences.models.Preferences
import com.pribedex.mobile.app.core.domain.preferences.models.PreferencesError
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlin.jvm.internal.Ref

suspend fun FlowCollector<Either<PreferencesError, Preferences>>.collectPreferences(
    strategyRef: Ref.ObjectRef<FetchStrategy>,
    dbPreferences: List<DBPreference>
) =
    either<PreferencesError, Unit> {
        // This pairs the either block's Raise with the outer collector and is passed to
        // EitherCollector below.
        val collectorRaise = FlowCollectorRaise(this, this@collectPreferences)
        val strategy: FetchStrategy = NoFetch
        // The mapping runs even when dbPreferences is empty, and its result is still emitted.
        val resource = dbPreferences.mapToPreferences()

        // Local data is emitted first; a remote fetch only follows for a RemoteFetch strategy.
        emit(resource.right())

        // The store comes after the local emit, which suspends until downstream takes the value.
        // The caller's holder therefore changes only after the local data has been sent.
        strategyRef.element = strategy
        when (strategy) {
            is RemoteFetch -> flow<Either<PreferencesError, Unit>> {
                // The remote block runs in a separate flow collected in this coroutine, so all its
                // output is handled before mapLeft runs.
                RemoteFetchEmitBlock(dbPreferences, strategy)(this)
            }.collect(
                EitherCollector(collectorRaise)
            )

            else -> Unit
        }
    }.mapLeft { error ->
        emitLeft(error)
    }
