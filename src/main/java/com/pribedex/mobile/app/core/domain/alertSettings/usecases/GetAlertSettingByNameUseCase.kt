/*
 * Receives DefaultAlertSettingsRepository through constructor injection and holds it as a public
 * property, with no methods of its own.
 */
package com.pribedex.mobile.app.core.domain.alertSettings.usecases

import com.pribedex.mobile.app.core.data.alertSettings.DefaultAlertSettingsRepository
import javax.inject.Inject

class GetAlertSettingByNameUseCase @Inject constructor(val repository: DefaultAlertSettingsRepository)
