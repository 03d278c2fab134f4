package com.pribedex.mobile.app.core.domain.preferences.usecases

import arrow.core.Either
import com.pribedex.mobile.app.core.domain.preferences.PreferencesRepository
import com.pribedex.mobile.app.core.domain.preferences.models.PreferencesError
import com.pribedex.mobile.app.core.domain.session.usecases.GetCurrentUserIdUseCase
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

/**
 * Use case for checking whether the current user has the preference set.
 *
 * @property getCurrentUserIdUseCase Use case that provides the current user's ID.
 * @property repository Repository for accessing preferences.
 */
class HasPreferenceUseCase @Inject constructor(
  private val getCurrentUserIdUseCase: GetCurrentUserIdUseCase,
  private val repository: PreferencesRepository
) {

  /**
   * Observes whether the current user has the preference, as reported by the repository.
   *
   * This method:
   * 1. Observes the current user ID, mapping [SessionError] to [PreferencesError.PreferencesSessionError]
   * 2. For each user ID, switches to observing the repository for that user
   *
   * **Error handling**: Uses [Either] to return structured errors. If the user is not
   * authenticated, emits [Either.Left].
   *
   * @return A Flow of Either containing [PreferencesError] on the left or [Boolean] on the right.
   */
  fun invoke(): Flow<Either<PreferencesError, Boolean>> {
    // Session errors are mapped first so every branch below shares the PreferencesError left type.
    return getCurrentUserIdUseCase()
      .map { either ->
        either.mapLeft { sessionError ->
          PreferencesError.PreferencesSessionError(sessionError)
        }
      }
      .flatMapLatest { either ->
        flow<Either<PreferencesError, Boolean>> {
          // Each new user ID cancels the flow built for the previous one.
          when (either) {
            is Either.Right -> {
              // Forwards the repository's values until the next user ID replaces this flow.
              emitAll(repository.hasPreference(either.value.uuid))
            }

            is Either.Left -> {
              // One Left is emitted and this inner flow completes. The outer flow keeps waiting
              // for the next user ID.
              emitLeft(either.value)
            }
          }
        }
      }
  }
}
