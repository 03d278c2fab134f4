/*
 * Adapts MSAL's interactive sign-in callback to three plain Kotlin lambdas, so callers can handle
 * success, failure and cancellation without implementing the MSAL interface themselves.
 */
package com.pribedex.mobile.app.core.data.session.b2c

import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.exception.MsalException
import com.pribedex.mobile.app.core.data.session.mappers.mapMsalException
import com.pribedex.mobile.app.core.domain.session.models.MSLoginResult.MSLoginError

/**
 * MSAL callback of the interactive sign-in; errors arrive mapped to MSLoginError.
 */
internal class InteractiveAuthCallback(
    private val onSuccessCallback: (IAuthenticationResult) -> Unit,
    private val onErrorCallback: (MSLoginError) -> Unit,
    private val onCancelCallback: () -> Unit,
) : AuthenticationCallback {
    /**
     * The MSAL result goes unchanged to the success lambda.
     */
    override fun onSuccess(authenticationResult: IAuthenticationResult) = onSuccessCallback(authenticationResult)

    override fun onError(exception: MsalException) = onErrorCallback(exception.mapMsalException())

    /**
     * Cancellation has its own lambda and is not reported as an error.
     */
    override fun onCancel() = onCancelCallback()
}
