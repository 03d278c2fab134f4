package com.pribedex.mobile.app.core.domain.preferences.usecases

import arrow.core.Either
import arrow.core.raise.either
import com.pribedex.mobile.app.core.domain.preferences.PreferencesRepository
import com.pribedex.mobile.app.core.domain.preferences.models.PreferenceUpdate
import com.pribedex.mobile.app.core.domain.preferences.models.PreferencesError
import com.pribedex.mobile.app.core.domain.session.usecases.GetCurrentUserIdUseCase
import kotlinx.coroutines.flow.first
import javax.inject.Inject

/**
 * Use case for updating user preferences.
 *
 * This use case updates preferences for the current user.
 * It requires an active session and will return a [PreferencesError.PreferencesSessionError]
 * if the user is not authenticated.
 *
 * @property getCurrentUserIdUseCase Use case that provides the current user's ID.
 * @property repository Repository for updating preferences.
 */
class UpdatePreferenceUseCase @Inject constructor(
  private val getCurrentUserIdUseCase: GetCurrentUserIdUseCase,
  private val repository: PreferencesRepository
) {

  /**
   * Updates the current user's preferences.
   *
   * This method:
   * 1. Retrieves the current user ID from the session
   * 2. Passes the preference update for that user to the repository
   *
   * **Error handling**: Uses [Either] to return structured errors. If the user is not
   * authenticated, returns [Either.Left] containing [PreferencesError.PreferencesSessionError].
   * Errors from the repository are also returned as [Either.Left].
   *
   * Example usage:
   * ```
   * updatePreferencesUseCase(update).fold(
   *   ifLeft = { error -> handleError(error) },
   *   ifRight = { println("Preferences updated successfully") }
   * )
   * ```
   *
   * @param preferenceUpdate The preference update to apply.
   * @return An Either containing [PreferencesError] on the left or [Unit] on the right.
   */
  suspend operator fun invoke(
    preferenceUpdate: PreferenceUpdate
  ): Either<PreferencesError, Unit> {
    return either {
      // first() reads a single snapshot of the user ID, so the update is not retried if the user
      // changes later. If the flow completes without emitting, first() throws instead of returning
      // a Left.
      val userId = getCurrentUserIdUseCase()
        .first()
        .mapLeft { sessionError ->
          PreferencesError.PreferencesSessionError(sessionError)
        }
        .bind()
      // When the bind above fails, the either block stops there, so the repository is never called
      // without a valid user.
      repository.updatePreference(userId.uuid, preferenceUpdate).bind()
    }
  }
}
