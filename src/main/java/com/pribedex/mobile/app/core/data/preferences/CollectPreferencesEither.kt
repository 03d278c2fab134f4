/*
 * Branches on a local read result. Rows go to collectPreferences for mapping and emission, while a
 * PreferencesError goes straight to emitLeft.
 */
package com.pribedex.mobile.app.core.data.preferences

import arrow.core.Either
import com.pribedex.mobile.app.core.data.common.Repository.FetchStrategy
import com.pribedex.mobile.app.core.data.preferences.local.entities.DBPreference
import com.pribedex.mobile.app.core.domain.preferences.models.Preferences
import com.pribedex.mobile.app.core.domain.preferences.models.PreferencesError
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlin.jvm.internal.Ref

/**
 * The Right branch wraps collectPreferences in its own flow and re-emits it through emitAll. The
 * Left branch emits once and never touches strategyRef, so the holder keeps whatever element it
 * held before.
 */
suspend fun FlowCollector<Either<PreferencesError, Preferences>>.collectPreferencesEither(
    either: Either<PreferencesError, List<DBPreference>>,
    strategyRef: Ref.ObjectRef<FetchStrategy>
) =
    when (either) {
        is Either.Right -> emitAll(
            flow { collectPreferences(strategyRef, either.value) }
        )

        is Either.Left -> emitLeft(either.value)
    }
