/*
 * Declares the sign-in contract: interactive or silent sign-in, restoring cached accounts,
 * registering a user and clearing the session, each returning an Arrow Either with MSLoginError on
 * the left.
 */
package com.pribedex.mobile.app.core.domain.session

import androidx.activity.ComponentActivity
import arrow.core.Either
import arrow.core.NonEmptyList
import com.pribedex.mobile.app.core.domain.session.models.B2CUser
import com.pribedex.mobile.app.core.domain.session.models.Eld
import com.pribedex.mobile.app.core.domain.session.models.MSLoginResult.MSLoginError
import com.pribedex.mobile.app.core.domain.session.models.MSLoginResult.MSLoginSuccess

interface LoginApplication {
    /**
     * Failures come back as MSLoginError values. interactive defaults to true when omitted.
     */
    suspend fun signIn(
        activity: ComponentActivity,
        eLD: Eld?,
        interactive: Boolean = true
    ): Either<MSLoginError, MSLoginSuccess>

    /**
     * Success carries at least one account, so an empty account set has to come back as a Left.
     */
    suspend fun restoreSession(): Either<MSLoginError, NonEmptyList<B2CUser>>

    suspend fun registerUser(user: B2CUser?): Either<MSLoginError, MSLoginSuccess>

    suspend fun clearSession(): Either<MSLoginError, Unit>
}
