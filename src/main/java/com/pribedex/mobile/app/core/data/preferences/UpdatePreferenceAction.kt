/*
 * Performs a preference write on the repository's dispatcher and leaves the storage work to
 * updatePreferenceWrite, using the update and user UUID given to the constructor;
 * UpdatePreferenceCrud runs it and turns thrown exceptions into errors.
 */
package com.pribedex.mobile.app.core.data.preferences

import arrow.core.raise.Raise
import com.pribedex.mobile.app.core.domain.preferences.models.PreferenceUpdate
import com.pribedex.mobile.app.core.domain.preferences.models.PreferencesError
import kotlinx.coroutines.withContext
import java.util.UUID

/**
 * Writes the preference update on the repository's dispatcher.
 */
internal class UpdatePreferenceAction(
    private val repository: DefaultPreferencesRepository,
    private val update: PreferenceUpdate,
    private val uuid: UUID,
) {
    suspend operator fun invoke(
        raise: Raise<PreferencesError>
    ): Unit {

        withContext(repository.dispatcher) {

            repository.updatePreferenceWrite(
                update = update,
                uuid = uuid
            )
        }
    }
}
