/*
 * Turns the local store's stream for one user and the HALF_SCREEN type into a Boolean stream and
 * hands it to emitAllRight, so each value the store emits yields true or false.
 */
package com.pribedex.mobile.app.core.data.preferences

import com.pribedex.mobile.app.core.data.preferences.local.entities.DBPreferenceType
import com.pribedex.mobile.app.core.domain.preferences.models.PreferencesError
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import com.pribedex.mobile.app.libs.utility.extensions.emitAllRight
import java.util.UUID
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

internal class HasPreferenceRaiseBlock(
  private val repository: DefaultPreferencesRepository,
  private val uuid: UUID,
) : suspend (FlowCollectorRaise<PreferencesError, Boolean>) -> Unit {
  override suspend fun invoke(raise: FlowCollectorRaise<PreferencesError, Boolean>) {
    // A non-null row maps to true and null maps to false, and flowOn runs the upstream query on
    // the repository's dispatcher.
    raise.emitAllRight(
      repository.localDataSource.observeByUserAndType(
        uuid.toString(),
        DBPreferenceType.HALF_SCREEN,
      ).map { it != null }.flowOn(
        repository.dispatcher,
      ),
    )
  }
}
