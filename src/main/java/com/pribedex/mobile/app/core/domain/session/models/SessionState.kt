package com.pribedex.mobile.app.core.domain.session.models

/**
 * Where the user stands in signing in after enrollment: no enrollment yet, a token without a
 * registered account, registered, or registered while the account's resources are still pending.
 */
sealed interface SessionState {
    data object NoEnrollment : SessionState

    data object AccessTokenPresent : SessionState

    data object Registered : SessionState

    data object RegisteredPendingResource : SessionState
}
