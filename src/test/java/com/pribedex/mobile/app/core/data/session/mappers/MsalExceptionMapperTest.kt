/*
 * Maps MSAL exceptions to MSLoginError, telling grant expiry apart by error code or message.
 */
package com.pribedex.mobile.app.core.data.session.mappers

import com.microsoft.identity.client.exception.MsalClientException
import com.microsoft.identity.client.exception.MsalUiRequiredException
import com.pribedex.mobile.app.core.domain.session.models.MSLoginResult.MSLoginError
import org.junit.Assert.assertTrue
import org.junit.Test

// Sign-in errors: an expired B2C grant (AADB2C90080) asks for a new login, other UI-required errors ask for interaction.
class MsalExceptionMapperTest {

    @Test
    fun `an expired grant is told apart from other errors by its code or message`() {
        // Here the expiry code is the exception's error code.
        assertTrue(MsalUiRequiredException("AADB2C90080").mapMsalException() is MSLoginError.MsalGrantExpired)
        // Here the error code is generic, and the expiry code appears only in the message.
        assertTrue(MsalUiRequiredException("invalid_grant", "AADB2C90080: grant expired").mapMsalException() is MSLoginError.MsalGrantExpired)
        assertTrue(MsalUiRequiredException("no_account_found", "none").mapMsalException() is MSLoginError.MsalUiRequired)
        // The same code on a client exception is not read as grant expiry; only UI-required
        // exceptions are checked for it.
        assertTrue(MsalClientException("AADB2C90080").mapMsalException() is MSLoginError.UnknownMsalError)
    }
}
