/*
 * Defines the errors that preference operations report, as Exception subclasses so each one can
 * carry a message and a cause.
 */
package com.pribedex.mobile.app.core.domain.preferences.models

import com.pribedex.mobile.app.core.domain.common.models.CommonError
import com.pribedex.mobile.app.core.domain.session.models.SessionError

sealed class PreferencesError(
    message: String? = null,
    cause: CommonError? = null,
) : Exception(message, cause) {

    data class PreferenceRetrievalError(val value: String) : PreferencesError(null, null)

    /**
     * Passes the CommonError on as the Exception cause, whereas the other two cases leave both
     * message and cause null.
     */
    data class PreferencesCommonError(override val cause: CommonError) : PreferencesError(cause = cause)
    data class PreferencesSessionError(val value: SessionError) : PreferencesError()
}
