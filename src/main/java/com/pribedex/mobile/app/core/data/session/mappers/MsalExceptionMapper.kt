/*
 * Turns an MSAL exception into one of three login error results, singling out UI-required failures
 * that carry the AADB2C90080 code as an expired grant.
 */
package com.pribedex.mobile.app.core.data.session.mappers

import com.microsoft.identity.client.exception.MsalException
import com.microsoft.identity.client.exception.MsalUiRequiredException
import com.pribedex.mobile.app.core.domain.session.models.MSLoginResult

internal fun MsalException.mapMsalException(): MSLoginResult.MSLoginError {
    return when (this) {
        is MsalUiRequiredException -> {
            // A match in either the error code or the message is enough, and a null on either side
            // counts as no match because of the == true check.
            if (this.errorCode?.contains("AADB2C90080") == true ||
                (this.message?.contains("AADB2C90080") == true)
            ) {
                MSLoginResult.MSLoginError.MsalGrantExpired(this)
            } else {
                MSLoginResult.MSLoginError.MsalUiRequired(this)
            }
        }

        else -> {
            MSLoginResult.MSLoginError.UnknownMsalError(this)
        }
    }
}
