package com.pribedex.mobile.app.core.domain.alertSettings.usecases

import com.pribedex.mobile.app.core.data.preferences.DefaultLegacyPreferences

/**
 * Reads from DefaultLegacyPreferences, not from the alert settings repository.
 */
class GetAlertSettingUseCase(private val preferences: DefaultLegacyPreferences)
