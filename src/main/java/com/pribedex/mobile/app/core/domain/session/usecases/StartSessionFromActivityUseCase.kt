/*
 * Starts a new login session from an Android activity by checking the ELD and TSP arguments,
 * clearing the stored session, signing in, and saving the result. Every step runs inside an Arrow
 * either block, so the first failure ends the call as a Left.
 */
package com.pribedex.mobile.app.core.domain.session.usecases

import androidx.activity.ComponentActivity
import arrow.core.Either
import arrow.core.raise.either
import arrow.core.raise.ensure
import com.pribedex.mobile.app.core.domain.session.LoginApplication
import com.pribedex.mobile.app.core.domain.session.SessionRepository
import com.pribedex.mobile.app.core.domain.session.models.Eld
import com.pribedex.mobile.app.core.domain.session.models.SessionError
import javax.inject.Inject

class StartSessionFromActivityUseCase @Inject constructor(
    private val clearSessionUseCase: ClearSessionUseCase,
    private val loginApplication: LoginApplication,
    private val sessionRepository: SessionRepository
) {

    suspend fun start(
        activity: ComponentActivity,
        eld: Eld?,
        isTspCompany: Boolean
    ): Either<SessionError, Unit> = either {

        // Accepted: a non-Geotab ELD without TSP, or no ELD with TSP.
        ensure(
            (eld != Eld.GEOTAB && !isTspCompany) ||
                    (eld == null && isTspCompany)
        ) { SessionError.SessionInvalidStartParameters }

        // This runs before sign-in, so the old session is already cleared even if sign-in or
        // saving fails afterwards.
        clearSessionUseCase.sessionRepository.clearSession()

        // Sign-in errors are wrapped in SessionMSLoginError, and a failure here skips the save.
        val msLoginSession = loginApplication.signIn(activity, eld, isTspCompany).mapLeft { SessionError.SessionMSLoginError(it) }.bind()
        sessionRepository.saveLoginSuccess(msLoginSession).bind()
    }

}
