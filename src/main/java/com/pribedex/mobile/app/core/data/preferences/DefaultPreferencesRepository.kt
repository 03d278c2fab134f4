/*
 * Exposes a user's stored preferences as flows of Either results and routes preference updates
 * through a CRUD action object. Each read builds a DAO query keyed by the user id as a string and
 * runs it on the IO dispatcher. The read then passes getLocal a function that turns the stored
 * rows into the result and a handler that wraps any throwable in PreferencesCommonError.
 */
package com.pribedex.mobile.app.core.data.preferences

import arrow.core.Either
import com.pribedex.mobile.app.core.data.common.Repository
import com.pribedex.mobile.app.core.data.common.mappers.fromThrowable
import com.pribedex.mobile.app.core.data.preferences.local.DBPreferencesDao
import com.pribedex.mobile.app.core.data.preferences.local.entities.DBPreference
import com.pribedex.mobile.app.core.data.preferences.mappers.mapToPreferences
import com.pribedex.mobile.app.core.data.preferences.mappers.toDBPreferenceType
import com.pribedex.mobile.app.core.domain.preferences.PreferencesRepository
import com.pribedex.mobile.app.core.domain.preferences.models.PreferenceType
import com.pribedex.mobile.app.core.domain.preferences.models.PreferenceUpdate
import com.pribedex.mobile.app.core.domain.preferences.models.Preferences
import com.pribedex.mobile.app.core.domain.preferences.models.PreferencesError
import com.pribedex.mobile.app.libs.utility.extensions.emitAllRight
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import java.util.UUID
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject
import com.pribedex.mobile.app.core.common.di.ApplicationScope
import com.pribedex.mobile.app.core.common.di.PrePassDispatchers
import com.pribedex.mobile.app.core.common.di.Dispatcher

/**
 * The IO dispatcher is kept for DAO reads, while the Default dispatcher and application scope go
 * only to the Repository base class.
 */
@Singleton
internal class DefaultPreferencesRepository @Inject constructor(
    internal val localDataSource: DBPreferencesDao,
    @Dispatcher(PrePassDispatchers.IO) internal val dispatcher: CoroutineDispatcher,
    @Dispatcher(PrePassDispatchers.Default) scheduler: CoroutineDispatcher,
    @ApplicationScope appScope: CoroutineScope
) : PreferencesRepository, Repository(scheduler = scheduler, appScope = appScope) {
    /**
     * Builds an action from this repository, the update and the user id, wraps it in
     * UpdatePreferenceCrud and invokes it at once, returning whatever that invocation yields.
     */
    override suspend fun updatePreference(
        userId: UUID,
        preferencesUpdate: PreferenceUpdate
    ) = UpdatePreferenceCrud(UpdatePreferenceAction(this, preferencesUpdate, userId))()

    override fun hasPreference(userId: UUID): Flow<Either<PreferencesError, Boolean>> {
        val types = PreferenceType.values()
        // With three preference types and stored rows for only two of them, the result is false;
        // duplicate rows of one type count once, and an empty row list gives false.
        return getLocal<PreferencesError, List<DBPreference>, Boolean>(
            // local source
            {
                // flowOn moves the upstream DAO query onto the IO dispatcher, and every list it
                // emits is wrapped as a Right value.
                emitAllRight(localDataSource.get(userId.toString()).flowOn(dispatcher))
            },
            // true once every preference type has a stored value
            { preferences -> types.all { type -> preferences.any { it.type == type.toDBPreferenceType() } } },
            { throwable ->
                emitLeft(PreferencesError.PreferencesCommonError(throwable.fromThrowable()))
            }
        )
    }

    override fun getPreferences(userId: UUID?): Flow<Either<PreferencesError, Preferences>> =
        getLocal<PreferencesError, List<DBPreference>, Preferences>(
            // local source; without a user there are no stored preferences
            {
                val preferences = if (userId == null) {
                    // A null user never reaches the DAO; mapToPreferences receives a single empty
                    // list instead.
                    flowOf(emptyList<DBPreference>())
                } else {
                    localDataSource.get(userId.toString()).flowOn(dispatcher)
                }
                // Both branches are emitted as Right, so a missing user is not treated as an
                // error.
                emitAllRight(preferences)
            },
            { preferences -> preferences.mapToPreferences() },
            { throwable ->
                emitLeft(PreferencesError.PreferencesCommonError(throwable.fromThrowable()))
            }
        )
}
