package com.pribedex.mobile.app.feature.enrollment.ui.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.domain.session.models.SessionState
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
     * Sharing stops five seconds after the last collector leaves, so brief gaps such as a
     * configuration change keep the session flow alive. It starts as Loading.
     */
    val loginState = getLoginStateUseCase()
        .toLCEFlow()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), LCE.Loading)

    /**
     * Both NoEnrollment and RegisteredPendingResource map to NoResult. A present access token
     * gives Result(false), and full registration gives Result(true).
     */
    val mappedLoginState = loginState.mapStateWhileSubscribed(viewModelScope) { lce ->
        lce.flatMap { sessionState ->
            when (sessionState) {
                SessionState.NoEnrollment -> LCE.NoResult
                is SessionState.AccessTokenPresent -> LCE.Result(false)
                is SessionState.Registered -> LCE.Result(true)
                is SessionState.RegisteredPendingResource -> LCE.NoResult
            }
        }
    }

    /**
     * Null means no session attempt has been made yet.
     */
    val sessionResult = MutableStateFlow<LCE<Unit>?>(null)
    val sessionResultState = sessionResult
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)
}
