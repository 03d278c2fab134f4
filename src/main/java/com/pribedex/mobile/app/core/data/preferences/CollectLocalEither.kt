/*
 * Passes a local database read result, either an error or preference rows, into this collector by
 * running collectPreferencesEither in a new inner flow.
 */
package com.pribedex.mobile.app.core.data.preferences

import arrow.core.Either
import com.pribedex.mobile.app.core.data.common.Repository.FetchStrategy
import com.pribedex.mobile.app.core.data.preferences.local.entities.DBPreference
import com.pribedex.mobile.app.core.domain.preferences.models.Preferences
import com.pribedex.mobile.app.core.domain.preferences.models.PreferencesError
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlin.jvm.internal.Ref

/**
 * strategyRef is a mutable holder shared with the caller, and collectPreferences may write the
 * chosen FetchStrategy into it.
 */
suspend fun FlowCollector<Either<PreferencesError, Preferences>>.collectLocalEither(
    either: Either<PreferencesError, List<DBPreference>>,
    strategyRef: Ref.ObjectRef<FetchStrategy>
) =
    emitAll(flow { collectPreferencesEither(either, strategyRef) })
