package com.pribedex.mobile.app.core.data.preferences

import com.pribedex.mobile.app.core.domain.tolls.IsTollsUserEnabledUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class DefaultIsTollsUserEnabledUseCase(
    private val legacyPreferences: DefaultLegacyPreferences,
    private val dispatcher: CoroutineDispatcher
) : IsTollsUserEnabledUseCase {

    /**
     * Runs on the injected dispatcher because the check reads and may rewrite SharedPreferences.
     */
    override suspend fun invoke(): Boolean = withContext(dispatcher) {
        val userId = legacyPreferences.getDeviceId()
        return@withContext legacyPreferences.isValueNotInTollingPreference(userId)
    }
}
