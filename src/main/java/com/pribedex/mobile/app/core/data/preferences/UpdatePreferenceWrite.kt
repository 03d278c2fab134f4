/*
 * Turns a domain preference update into a DBPreference row for the user's UUID string and passes
 * it to the upsert of the local data source.
 */
package com.pribedex.mobile.app.core.data.preferences

import com.pribedex.mobile.app.core.data.preferences.local.entities.DBPreference
import com.pribedex.mobile.app.core.data.preferences.local.entities.DBPreferenceType
import com.pribedex.mobile.app.core.data.preferences.local.entities.DBPreferenceVersion
import com.pribedex.mobile.app.core.domain.preferences.models.PreferenceUpdate
import java.util.UUID

internal suspend fun DefaultPreferencesRepository.updatePreferenceWrite(
    update: PreferenceUpdate,
    uuid: UUID
): Unit {

    val dao = localDataSource

    val userId = uuid.toString()

    val version = DBPreferenceVersion.VERSION_1

    // The when is an expression with no else, so each PreferenceUpdate subtype needs its own
    // branch; for example, AnalyticsPreferenceUpdate with enabled true becomes (ANALYTICS,
    // "true"), and the overlay update is stored under HALF_SCREEN.
    val (type, value) = when (update) {

        is PreferenceUpdate.AnalyticsPreferenceUpdate ->
            DBPreferenceType.ANALYTICS to update.enabled.toString()

        is PreferenceUpdate.OverlayScreenPreferenceUpdate ->
            DBPreferenceType.HALF_SCREEN to update.enabled.toString()
    }

    dao.upsert(
        preference = DBPreference(
            userId,
            type,
            value
        )
    )
}
