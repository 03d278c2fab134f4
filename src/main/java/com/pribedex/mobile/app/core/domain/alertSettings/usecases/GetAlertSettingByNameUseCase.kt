package com.pribedex.mobile.app.core.domain.alertSettings.usecases

import com.pribedex.mobile.app.core.data.alertSettings.DefaultAlertSettingsRepository

class GetAlertSettingByNameUseCase(private val repository: DefaultAlertSettingsRepository)
