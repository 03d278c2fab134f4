package com.pribedex.mobile.app.core.data.user

import com.pribedex.mobile.app.core.data.user.remote.dtos.APIEulaAcknowledgment
import com.pribedex.mobile.app.core.domain.common.models.AppVersion
import java.util.UUID

/**
 * Internal helper to build + send the EULA acknowledgment payload and return the raw result.
 */
internal suspend fun DefaultUserRepository.requestEulaAcknowledgment(
    installId: UUID,
    countryCode: String,
    userEmail: String
) = apiService.acknowledgeEula(
    APIEulaAcknowledgment(
        email = userEmail,
        isAcknowledged = true,
        appVersion = AppVersion.normalize(countryCode),
        appInstallId = installId
    )
)
