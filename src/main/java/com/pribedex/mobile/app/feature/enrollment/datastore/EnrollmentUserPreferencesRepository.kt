/*
 * Keeps the user's in-progress enrollment (enrollment id, selected offering id and last reached
 * step) as strings in a Preferences DataStore, and exposes each as a Flow of a typed value.
 * Writers store UUIDs through toString and steps through their name. Readers reverse that, turning
 * a missing or blank entry into null.
 */
package com.pribedex.mobile.app.feature.enrollment.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentId
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentStep
import com.pribedex.mobile.app.core.domain.enrollment.offering.models.EnrollmentOfferingId
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class EnrollmentUserPreferencesRepository @Inject constructor(private val dataStore: DataStore<Preferences>) {

    private companion object {
        val enrollmentIdKey = stringPreferencesKey("enrollment_id")
        val selectedOfferingIdKey = stringPreferencesKey("selected_offering_id")
        val lastScreenNameKey = stringPreferencesKey("last_screen_name")
    }

    suspend fun saveCurrentEnrollment(enrollmentId: UUID) = dataStore.edit { preferences ->
        preferences[enrollmentIdKey] = enrollmentId.toString()
    }

    suspend fun saveSelectedOffering(offeringId: UUID) = dataStore.edit { preferences ->
        preferences[selectedOfferingIdKey] = offeringId.toString()
    }

    /**
     * Stored as step.name and read back through EnrollmentStep.byName in lastUserScreen, so both
     * sides must agree on the same string.
     */
    suspend fun saveLastUserScreen(step: EnrollmentStep) = dataStore.edit { preferences ->
        preferences[lastScreenNameKey] = step.name
    }

    suspend fun clearEnrollment() {
        // clear() removes every preference in this DataStore, including any keys other callers
        // write to it, not only the three above.
        dataStore.edit { it.clear() }
    }

    /**
     * Emits again on every DataStore change, including edits to the other keys, so collectors may
     * see repeated equal values.
     */
    val currentEnrollment: Flow<EnrollmentId?>
        get() = dataStore.data.map {
            val id = it[enrollmentIdKey].orEmpty()

            if (id.isBlank()) {
                null
            } else {
                // UUID.fromString throws IllegalArgumentException for a non-blank string that is
                // not a UUID, which ends the collecting flow with that exception.
                EnrollmentId(UUID.fromString(id))
            }
        }

    val lastUserScreen: Flow<EnrollmentStep?>
        get() = dataStore.data.map {
            val screen = it[lastScreenNameKey].orEmpty()

            if (screen.isBlank()) {
                null
            } else {
                // Unknown stored names map to null
                EnrollmentStep.byName[screen]
            }
        }

    val selectedOffering: Flow<EnrollmentOfferingId?>
        get() = dataStore.data.map {
            val id = it[selectedOfferingIdKey].orEmpty()

            if (id.isBlank()) {
                null
            } else {
                EnrollmentOfferingId(UUID.fromString(id))
            }
        }

}
