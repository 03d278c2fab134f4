package com.pribedex.mobile.app.core.domain.alertSettings.usecases

import com.pribedex.mobile.app.core.data.alertSettings.DefaultAlertSettingsRepository

/**
 * Depends on the concrete repository class, not the AlertSettingsRepository interface.
 */
class FetchAlertSettingsUseCase(private val repository: DefaultAlertSettingsRepository)
