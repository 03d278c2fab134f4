/*
 * Tracks two login outcomes for a view: whether a session already exists, and the result of a
 * sign-in the user starts. loginState turns the session use case's flow into LCE values, and
 * mappedLoginState reduces those to a yes/no answer. displayLogin writes Loading into
 * sessionResult, runs the start use case, logs the outcome to analytics and then writes the final
 * LCE. The UI reads both results through sessionResultState.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import androidx.activity.ComponentActivity
import com.pribedex.mobile.app.core.domain.session.models.SessionError
import com.pribedex.mobile.app.core.ui.extensions.toLCE
import com.pribedex.mobile.app.feature.enrollment.analytics.trackLoginResult
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.pribedex.mobile.app.core.domain.session.usecases.GetCurrentSessionUseCase
import com.pribedex.mobile.app.core.domain.session.usecases.StartSessionFromActivityUseCase
import com.pribedex.mobile.app.core.ui.extensions.toLCEFlow
import com.pribedex.mobile.app.core.ui.state.LCE
import com.pribedex.mobile.app.libs.utility.extensions.mapStateWhileSubscribed
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class EnrollmentLoginViewModel @Inject constructor(
    getLoginStateUseCase: GetCurrentSessionUseCase,
    val startSessionUseCase: StartSessionFromActivityUseCase,
    val analyticsHelper: AnalyticsHelper
) : ViewModel() {
    /**
     * Loading is the first value. The upstream keeps running for 5 seconds after the last
     * collector leaves, so a short rotation does not restart the session query.
     */
    val loginState = getLoginStateUseCase()
        .toLCEFlow()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), LCE.Loading)

    /**
     * A stored session gives Content(true); no session yet gives Content(false), so the sign-in is
     * shown.
     */
    val mappedLoginState = loginState.mapStateWhileSubscribed(viewModelScope) { lce ->
        when (lce) {
            is LCE.Content -> LCE.Content(true)
            is LCE.Error -> LCE.Content(false)
            LCE.Loading -> LCE.Loading
        }
    }

    /**
     * Null means no sign-in has been tried yet, which is not the same as Loading.
     */
    val sessionResult = MutableStateFlow<LCE<SessionError, Unit>?>(null)
    val sessionResultState = sessionResult
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    /**
     * Opens the Microsoft sign-in on [activity]. Runs in viewModelScope, so it survives
     * recomposition and is cancelled when the ViewModel is cleared.
     */
    fun displayLogin(activity: ComponentActivity) {
        viewModelScope.launch {
            // This is set before the suspending call, so the UI shows progress for the whole
            // attempt.
            sessionResult.update { LCE.Loading }
            val result = startSessionUseCase.start(activity = activity, eld = null, isTspCompany = false)
            // Only one of onRight and onLeft runs, so each attempt logs exactly one result: true
            // on Right, false on Left.
            result.onRight { analyticsHelper.trackLoginResult(true) }
            result.onLeft { analyticsHelper.trackLoginResult(false) }
            // The state is published after analytics, so collectors see the final value last.
            sessionResult.update { result.toLCE() }
        }
    }
}
