/*
 * Saves the user's acceptance of a EULA version by passing the version's value and a UUID from
 * legacy preferences to the repository, then returns its Either.
 */
package com.pribedex.mobile.app.core.domain.user.usecases

import com.pribedex.mobile.app.core.data.preferences.DefaultLegacyPreferences
import com.pribedex.mobile.app.core.data.user.DefaultUserRepository
import javax.inject.Inject
import arrow.core.Either
import com.pribedex.mobile.app.core.domain.common.models.AppVersion
import com.pribedex.mobile.app.core.domain.common.models.CommonError
import java.util.UUID

/**
 * The stored id is parsed with UUID.fromString before the repository is called, so a malformed
 * value throws IllegalArgumentException rather than yielding a CommonError Left.
 */
class SaveEulaAcceptanceUseCase @Inject constructor(
    val userRepository: DefaultUserRepository,
    val legacyPreferences: DefaultLegacyPreferences
) {
    // The user id is kept in the legacy preferences under "UserId", which getDeviceId reads.
    suspend operator fun invoke(eulaVersion: AppVersion): Either<CommonError, Unit> =
        userRepository.saveEulaAcceptance(eulaVersion.value, UUID.fromString(legacyPreferences.getDeviceId()))
}
