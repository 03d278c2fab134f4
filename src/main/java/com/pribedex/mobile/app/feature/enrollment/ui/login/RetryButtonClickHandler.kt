package com.pribedex.mobile.app.feature.enrollment.ui.login

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.common.util.findActivity
import com.pribedex.mobile.app.core.ui.analytics.events.CommonUxEvent
import com.pribedex.mobile.app.core.ui.analytics.events.trackUxEvent
import com.pribedex.mobile.app.core.ui.extensions.toLCE
import com.pribedex.mobile.app.core.ui.state.LCE
import com.pribedex.mobile.app.feature.enrollment.analytics.EnrollmentAnalyticsEvents
import com.pribedex.mobile.app.feature.enrollment.analytics.trackLoginResult
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Used as a plain click lambda. Each call starts a new session attempt.
 */
internal class RetryButtonClickHandler(
    private val analyticsHelper: AnalyticsHelper,
    private val viewModel: EnrollmentLoginViewModel,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        // Tracked before the attempt, so it is logged even if the session fails.
        analyticsHelper.trackUxEvent(
            CommonUxEvent.CustomButtonEvent(
                name = "retry",
                event = EnrollmentAnalyticsEvents.EnrollmentRetryButtonClicked,
                section = "enrollment",
            ),
        )
        // Resolved before launching so the coroutine only uses the activity found at click time.
        val activity = context.findActivity()
        // Runs in viewModelScope, so it survives recomposition and is cancelled when the ViewModel
        // is cleared.
        viewModel.viewModelScope.launch {
            val localAnalyticsHelper = viewModel.analyticsHelper
            with(viewModel.sessionResult) {
                // Loading is set before the suspend call so the UI shows progress during login.
                update { LCE.Loading }
                val result = viewModel.startSessionUseCase.invoke(
                    activity = activity,
                    chooseTenantId = null,
                    skipPrefilledLoginHint = false,
                )
                // Only one of onRight and onLeft fires, so exactly one login result is tracked.
                result.onRight { localAnalyticsHelper.trackLoginResult(true) }
                result.onLeft { localAnalyticsHelper.trackLoginResult(false) }
                // Written last, after analytics, replacing Loading.
                update { result.toLCE() }
            }
        }
    }
}
