/*
 * Models a login outcome as either a success with the user, a token and its expiration and fetch
 * dates, or one of several typed errors, each carrying an Exception.
 */
package com.pribedex.mobile.app.core.domain.session.models

import java.util.Date

sealed interface MSLoginResult {
    data class MSLoginSuccess(
        val user: B2CUser,
        val token: String,
        val expiration: Date,
        val fetched: Date
    ) : MSLoginResult

    /**
     * Every error holds an Exception; EmptyToken is a singleton that builds its own
     * IllegalStateException.
     */
    sealed class MSLoginError(val exception: Exception) : MSLoginResult {
        class UnknownError(exception: Exception) : MSLoginError(exception)
        class NotInitialized(exception: Exception) : MSLoginError(exception)
        class NoAccounts(exception: Exception) : MSLoginError(exception)
        data object EmptyToken : MSLoginError(IllegalStateException("Empty token"))

        class MsalGrantExpired(exception: Exception) : MSLoginError(exception)
        class MsalUiRequired(exception: Exception) : MSLoginError(exception)
        class UnknownMsalError(exception: Exception) : MSLoginError(exception)
    }
}
