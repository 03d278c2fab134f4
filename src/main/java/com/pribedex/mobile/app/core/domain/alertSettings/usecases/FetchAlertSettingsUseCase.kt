/*
 * Receives DefaultAlertSettingsRepository through constructor injection and exposes it as a public
 * property, declaring no methods of its own.
 */
package com.pribedex.mobile.app.core.domain.alertSettings.usecases

import com.pribedex.mobile.app.core.data.alertSettings.DefaultAlertSettingsRepository
import javax.inject.Inject

class FetchAlertSettingsUseCase @Inject constructor(val repository: DefaultAlertSettingsRepository)
