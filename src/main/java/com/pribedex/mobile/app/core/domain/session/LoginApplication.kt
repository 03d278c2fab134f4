package com.pribedex.mobile.app.core.domain.session

import androidx.activity.ComponentActivity
import com.pribedex.mobile.app.core.domain.session.models.B2CUser
import com.pribedex.mobile.app.core.domain.session.models.Eld
import com.pribedex.mobile.app.core.domain.session.models.MSLoginResult

interface LoginApplication {
    /**
     * Failures come back as MSLoginResult values. interactive defaults to true when omitted.
     */
    suspend fun signIn(
        activity: ComponentActivity,
        eLD: Eld?,
        interactive: Boolean = true
    ): MSLoginResult

    suspend fun restoreSession(): MSLoginResult

    suspend fun registerUser(user: B2CUser)

    suspend fun clearSession()
}
