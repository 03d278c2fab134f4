package com.pribedex.mobile.app.core.domain.preferences

import com.pribedex.mobile.app.core.domain.preferences.models.PreferenceUpdate
import com.pribedex.mobile.app.core.domain.preferences.models.Preferences
import java.util.UUID
import kotlinx.coroutines.flow.Flow

/**
 * Everything is keyed by UUID. observePreferences emits whole snapshots, while
 * observePreferenceChanges emits single updates.
 */
interface PreferencesRepository {

    fun observePreferences(id: UUID): Flow<Preferences>
    fun observePreferenceChanges(id: UUID): Flow<PreferenceUpdate>
    suspend fun updatePreferences(id: UUID, update: PreferenceUpdate)
}
