package com.pribedex.mobile.app.core.domain.preferences

import arrow.core.Either
import com.pribedex.mobile.app.core.domain.preferences.models.PreferenceUpdate
import com.pribedex.mobile.app.core.domain.preferences.models.Preferences
import com.pribedex.mobile.app.core.domain.preferences.models.PreferencesError
import java.util.UUID
import kotlinx.coroutines.flow.Flow

/**
 * Everything is keyed by the user's UUID. getPreferences emits whole snapshots, while
 * hasPreference tells whether every preference type is stored.
 */
interface PreferencesRepository {

    fun hasPreference(userId: UUID): Flow<Either<PreferencesError, Boolean>>
    fun getPreferences(userId: UUID?): Flow<Either<PreferencesError, Preferences>>
    suspend fun updatePreference(userId: UUID, preferencesUpdate: PreferenceUpdate): Either<PreferencesError, Unit>
}
