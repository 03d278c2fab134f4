package com.pribedex.mobile.app.core.domain.preferences.usecases

import arrow.core.Either
import com.pribedex.mobile.app.core.domain.preferences.PreferencesRepository
import com.pribedex.mobile.app.core.domain.preferences.models.Preferences
import com.pribedex.mobile.app.core.domain.preferences.models.PreferencesError
import com.pribedex.mobile.app.core.domain.session.usecases.GetCurrentUserIdUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import javax.inject.Inject

/**
 * Use case for retrieving user preferences reactively.
 *
 * The returned Flow follows the current user ID and switches to observing that user's
 * preferences whenever the ID changes.
 *
 * @property getCurrentUserIdUseCase Use case that provides the current user's ID as a Flow.
 * @property repository Repository for accessing preferences.
 */
class GetPreferencesUseCase @Inject constructor(
  private val getCurrentUserIdUseCase: GetCurrentUserIdUseCase,
  private val repository: PreferencesRepository,
) {

  /**
   * Retrieves the current user's preferences as a Flow.
   *
   * This method:
   * 1. Observes current user ID changes
   * 2. Switches to observe preferences for the current user when it changes
   *
   * If there is no current user (the session yields an error), the repository is
   * observed with a `null` user ID.
   *
   * Example usage:
   * ```
   * val preferences = getPreferencesUseCase().first()
   * preferences.fold(
   *   ifLeft = { error -> handleError(error) },
   *   ifRight = { prefs -> applyPreferences(prefs) }
   * )
   * ```
   *
   * @return A Flow of Either containing [PreferencesError] on the left or [Preferences] on the right.
   */
  operator fun invoke(): Flow<Either<PreferencesError, Preferences>> {
    // flatMapLatest cancels the previous user's preference observation when a new ID arrives, so
    // one user's preferences are never emitted after a switch.
    return getCurrentUserIdUseCase()
      .flatMapLatest { either ->
        val userId = either.getOrNull()?.uuid
        // A session error is not forwarded as a Left here. It becomes a null user ID, and the
        // repository decides what to emit for it.
        repository.getPreferences(userId)
      }
  }
}
