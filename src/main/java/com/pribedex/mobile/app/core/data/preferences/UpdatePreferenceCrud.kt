/*
 * Runs an UpdatePreferenceAction inside an either block and returns Unit on success or a
 * PreferencesError on failure.
 */
package com.pribedex.mobile.app.core.data.preferences

import arrow.core.Either
import arrow.core.raise.catch
import arrow.core.raise.either
import com.pribedex.mobile.app.core.data.common.mappers.fromThrowable
import com.pribedex.mobile.app.core.domain.preferences.models.PreferencesError

/**
 * Runs the update and raises any non-fatal throwable as a common preferences error.
 */
internal class UpdatePreferenceCrud(
    private val block: UpdatePreferenceAction
) {
    /**
     * The action receives this either block as its raise scope. When it throws, fromThrowable maps
     * the throwable, which is then wrapped in PreferencesCommonError and raised, so the caller
     * gets a left value instead of an exception.
     */
    suspend operator fun invoke(
    ): Either<PreferencesError, Unit> =
        either {

            catch(
                block = {

                    block.invoke(
                        raise = this
                    )
                }
            ) { throwable ->

                raise(
                    r =
                        PreferencesError.PreferencesCommonError(
                            fromThrowable(
                                cause = throwable
                            )
                        )
                )
            }
        }
}
