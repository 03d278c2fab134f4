/*
 * Models alert-settings failures as a sealed Exception hierarchy, where the wrapped CommonError
 * becomes the cause and InvalidAccountIdError passes none, leaving its cause null.
 */
package com.pribedex.mobile.app.core.domain.alertSettings.models

import com.pribedex.mobile.app.core.domain.common.models.CommonError

sealed class AlertSettingsError(error: CommonError? = null) : Exception(null, error) {

    data class AlertSettingsCommonError(val error: CommonError) : AlertSettingsError(error)

    class InvalidAccountIdError : AlertSettingsError()
}
