/*
 * Adapts MSAL's silent token callback to two Kotlin lambdas. Unlike the interactive callback it
 * has no cancel path, because the silent interface reports only success or error.
 */
package com.pribedex.mobile.app.core.data.session.b2c

import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.SilentAuthenticationCallback
import com.microsoft.identity.client.exception.MsalException
import com.pribedex.mobile.app.core.data.session.mappers.mapMsalException
import com.pribedex.mobile.app.core.domain.session.models.MSLoginResult.MSLoginError

/**
 * MSAL callback of a silent token request; errors arrive mapped to MSLoginError.
 */
internal class SilentAuthCallback(
    private val onSuccessCallback: (IAuthenticationResult) -> Unit,
    private val onErrorCallback: (MSLoginError) -> Unit,
) : SilentAuthenticationCallback {
    /**
     * The MSAL result goes unchanged to the success lambda.
     */
    override fun onSuccess(authenticationResult: IAuthenticationResult) = onSuccessCallback(authenticationResult)

    override fun onError(exception: MsalException) = onErrorCallback(exception.mapMsalException())
}
