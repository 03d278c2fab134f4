/*
 * On the IO dispatcher, reports true when the stored user id is not in the tolling set; reading
 * that set may also migrate and rewrite preference entries.
 */
package com.pribedex.mobile.app.core.data.preferences

import com.pribedex.mobile.app.core.common.di.Dispatcher
import com.pribedex.mobile.app.core.common.di.PrePassDispatchers
import com.pribedex.mobile.app.core.domain.tolls.IsTollsUserEnabledUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class DefaultIsTollsUserEnabledUseCase @Inject constructor(
    private val legacyPreferences: DefaultLegacyPreferences,
    @Dispatcher(PrePassDispatchers.IO) private val dispatcher: CoroutineDispatcher
) : IsTollsUserEnabledUseCase {

    override suspend fun invoke(): Boolean = withContext(dispatcher) {
        // getDeviceId reads the "UserId" entry and gives "99999" when it is absent, so the check
        // never sees null.
        val userId = legacyPreferences.getDeviceId()
        return@withContext legacyPreferences.isValueNotInTollingPreference(userId)
    }
}
