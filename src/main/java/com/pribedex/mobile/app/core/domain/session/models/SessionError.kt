/*
 * Categorizes session failures; three of them also implement the SessionAuthRequiredError marker
 * so callers can match them as one group.
 */
package com.pribedex.mobile.app.core.domain.session.models

import com.pribedex.mobile.app.core.domain.common.models.CommonError
import com.pribedex.mobile.app.core.domain.session.models.MSLoginResult.MSLoginError
import com.pribedex.mobile.app.core.domain.session.models.MSLoginResult.MSLoginError.MsalGrantExpired

sealed interface SessionError {
    /**
     * Marker only; SessionInvalidStartParameters and SessionCommonError do not implement it.
     */
    interface SessionAuthRequiredError : SessionError

    data object SessionTspError : SessionError, SessionAuthRequiredError

    data object SessionInvalidStartParameters : SessionError

    /**
     * Narrower than SessionMSLoginError, holding only the MsalGrantExpired case.
     */
    data class SessionMsalGrantExpired(val msLoginError: MsalGrantExpired) :
        SessionError, SessionAuthRequiredError

    data class SessionMSLoginError(val msLoginError: MSLoginError) : SessionError,
        SessionAuthRequiredError

    data class SessionCommonError(val error: CommonError) : SessionError
}
