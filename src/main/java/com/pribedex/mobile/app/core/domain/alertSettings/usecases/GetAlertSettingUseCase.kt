/*
 * Receives DefaultLegacyPreferences through injection rather than a repository and keeps it as a
 * public property.
 */
package com.pribedex.mobile.app.core.domain.alertSettings.usecases

import com.pribedex.mobile.app.core.data.preferences.DefaultLegacyPreferences
import javax.inject.Inject

class GetAlertSettingUseCase @Inject constructor(val preferences: DefaultLegacyPreferences)
