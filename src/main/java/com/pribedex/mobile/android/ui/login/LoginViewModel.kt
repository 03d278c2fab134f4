/*
 * Holds the login screen's state and starts interactive sign-in. Remote-config flags and the
 * current-session stream are turned into StateFlows that hold while subscribed; loadingState feeds
 * tokenLoadingState, loginResult and tokenLoading. TSP state flows from loginButtonState into
 * omnitracsState through the collector in init, and setTspFlag changes it too. displayLoginUi
 * raises loginInProgress, runs the session use case, then logs the outcome to analytics.
 * Navigation and activity launching are delegated to the injected LifecycleNavigator and
 * ActivityLauncher.
 */
package com.pribedex.mobile.android.ui.login

import android.util.Log
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.microsoft.identity.client.exception.MsalUserCancelException
import com.pribedex.mobile.android.data.local.sharedpreferences.DefaultVersionLoginTracker
import com.pribedex.mobile.android.extensions.AlreadyPrePassCustomerEnabledFeatureFlag
import com.pribedex.mobile.android.extensions.EldSelectorFeatureFlag
import com.pribedex.mobile.android.extensions.alreadyPrePassCustomerFeatureFlagFlow
import com.pribedex.mobile.android.extensions.eldSelectorFeatureFlagFlow
import com.pribedex.mobile.app.core.analytics.events.logLoginResult
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.components.activity.common.launcher.ActivityLauncher
import com.pribedex.mobile.app.core.components.packageStatus.PackageHelper
import com.pribedex.mobile.app.core.data.common.mappers.fromThrowable
import com.pribedex.mobile.app.core.data.preferences.DefaultLegacyPreferences
import com.pribedex.mobile.app.core.data.tsp.TSPFlowState
import com.pribedex.mobile.app.core.domain.common.models.analytics.CommonAnalyticsError
import com.pribedex.mobile.app.core.domain.session.LoginApplication
import com.pribedex.mobile.app.core.domain.session.models.Eld
import com.pribedex.mobile.app.core.domain.session.models.MSLoginResult
import com.pribedex.mobile.app.core.domain.session.models.SessionError
import com.pribedex.mobile.app.core.domain.session.usecases.GetCurrentSessionUseCase
import com.pribedex.mobile.app.core.domain.session.usecases.StartSessionFromActivityUseCase
import com.pribedex.mobile.app.core.lifecycle.navigator.LifecycleNavigator
import com.pribedex.mobile.app.core.tsp.integration.TspIntegrationManager
import com.pribedex.mobile.app.core.ui.extensions.toLCEFlow
import com.pribedex.mobile.app.core.ui.state.LCE
import com.pribedex.mobile.app.libs.utility.extensions.mapStateWhileSubscribed
import com.pribedex.mobile.tsp.models.OmnitracsState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * A [ViewModel] for the login screen: feature flags, session loading state,
 * the login flow and the TSP (Omnitracs) state.
 */
@HiltViewModel
class LoginViewModel @Inject internal constructor(
    private val msLoginApp: LoginApplication,
    internal val legacyPreferences: DefaultLegacyPreferences,
    private val analyticsHelper: AnalyticsHelper,
    firebaseRemoteConfig: FirebaseRemoteConfig,
    private val versionLoginTracker: DefaultVersionLoginTracker,
    private val packageHelper: PackageHelper,
    getCurrentSessionUseCase: GetCurrentSessionUseCase,
    private val startSessionUseCase: StartSessionFromActivityUseCase,
    lifecycleNavigator: LifecycleNavigator,
    activityLauncher: ActivityLauncher,
    private val tspIntegrationManager: TspIntegrationManager,
) : ViewModel(),
    LifecycleNavigator by lifecycleNavigator,
    ActivityLauncher by activityLauncher {

    /**
     * Feature flag state for eld selection
     */
    internal val eldSelectorFlag =
        firebaseRemoteConfig.eldSelectorFeatureFlagFlow().stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            EldSelectorFeatureFlag(false)
        )

    /**
     * Feature flag state for alreadyPrePassCustomer
     */
    internal val alreadyPrePassCustomerFlag =
        firebaseRemoteConfig.alreadyPrePassCustomerFeatureFlagFlow().stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            AlreadyPrePassCustomerEnabledFeatureFlag(true)
        )

    /**
     * Current session state as an [LCE].
     */
    private val loadingState = getCurrentSessionUseCase().toLCEFlow().stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5_000),
        LCE.Loading
    )

    /**
     * True while the session token is not available yet.
     */
    private val tokenLoadingState = loadingState.mapStateWhileSubscribed(viewModelScope) { lceState ->
        when (lceState) {
            is LCE.Loading -> true
            is LCE.Content -> lceState.value.accessToken.isEmpty()
            else -> false
        }
    }

    /**
     * True once a session is loaded, that is once the user is logged in.
     */
    val loginResult = loadingState.mapStateWhileSubscribed(viewModelScope) { it is LCE.Content }

    /**
     * Nothing declines the EULA on this screen, so this stays false.
     */
    val eulaDeclined = MutableStateFlow(false)

    /**
     * Set true when displayLoginUi starts and set false in its failure branch; it is one of the
     * three inputs of tokenLoading.
     */
    private val loginInProgress = MutableStateFlow(false)

    /**
     * True if any input signals waiting. Example: loginInProgress false and the session is Content
     * with an empty accessToken, so loadingToken is true and tokenLoading is true. The initial
     * value true keeps the UI in a loading state until all three flows have emitted.
     */
    val tokenLoading = combine(loginInProgress, loadingState, tokenLoadingState) {
            loginLoading, lceEILA, loadingToken ->
        loginLoading || loadingToken || lceEILA is LCE.Loading
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), initialValue = true)

    /**
     * Maps the state from TSPFlowState.getInstance() to a pair of (VIN non-empty, isLoading).
     * distinctUntilChanged drops equal consecutive pairs, so the collector in init updates
     * omnitracsState only on a real change.
     */
    val loginButtonState = TSPFlowState.getInstance().state
        .map { pair ->
            pair.tspVin.isNotEmpty() to pair.isLoading
        }
        .distinctUntilChanged()

    /**
     * isOmnitracsAppOnDevice is read once, when the ViewModel is built. It is not rechecked if the app is
     * installed or removed later.
     */
    private val omnitracsState = MutableStateFlow(
        OmnitracsState(
            isOmnitracsAppOnDevice = packageHelper.isInstalled(TSP_PACKAGE),
            isVinPresent = false,
            didUserLeaveScreen = false,
            didUserDismissModal = false,
            isTspLoading = false,
            didUserClickLoginWithoutELDOrSelectELD = false
        )
    )
    /**
     * A read-only view of omnitracsState; only the init collector and setTspFlag write to it.
     */
    val omnitracsStateFlow: StateFlow<OmnitracsState> = omnitracsState

    /**
     * Kotlin runs initializers in textual order, so this block has to stay below loginButtonState
     * and omnitracsState, which it reads.
     */
    init {
        viewModelScope.launch {
            // Launched directly in viewModelScope rather than shared WhileSubscribed, so
            // collection continues until the ViewModel is cleared, even with no UI subscriber.
            loginButtonState.collect { (isVinPresent, isTspLoading) ->
                omnitracsState.update {
                    // copy keeps the user-driven fields, such as didUserDismissModal, as they are
                    // and replaces only the two TSP-derived values.
                    it.copy(isVinPresent = isVinPresent, isTspLoading = isTspLoading)
                }
            }
        }
    }

    /**
     * Writes the message at debug level, then reports the exception to analytics as a LoginError
     * after mapping it with fromThrowable.
     */
    private fun displayError(e: Exception) {
        Log.d(tag, "displayError ${e.message}")
        analyticsHelper.logError(CommonAnalyticsError.LoginError, e.fromThrowable())
    }

    /**
     * eld is passed to the session use case and, with useB2C, chooses the analytics policy label;
     * isTspCompany is passed as false.
     */
    fun displayLoginUi(
        activity: ComponentActivity,
        eld: Eld? = null,
        useB2C: Boolean = false
    ) {
        viewModelScope.launch {
            // Raises tokenLoading at once, before the suspending start call returns.
            loginInProgress.update { true }
            val result = startSessionUseCase.start(
                activity = activity,
                eld = eld,
                isTspCompany = false
            )
            // Left is a failed session start and Right a successful one. On success the policy
            // label gives useB2C priority: useB2C false with eld SAMSARA logs
            // "b2c_1a_v2_signin_fleet", and useB2C false with any other eld logs the default
            // label. checkFirstLogin then runs.
            result.fold<Unit>(
                ifLeft = { error ->
                    when (error) {
                        is SessionError.SessionMSLoginError -> {
                            // Only MS login errors reach displayError; any other SessionError
                            // skips it but still resets loginInProgress and logs a failed result.
                            when (val msError = error.msLoginError) {
                                is MSLoginResult.MSLoginError.MsalUiRequired -> {
                                    displayError(msError.exception)
                                }

                                is MSLoginResult.MSLoginError.UnknownMsalError -> {
                                    val exception = msError.exception
                                    // A user cancel arrives as UnknownMsalError wrapping
                                    // MsalUserCancelException. It is not sent to displayError, but
                                    // it still counts as a failed login in analytics.
                                    if (exception !is MsalUserCancelException) {
                                        displayError(exception)
                                    } else {
                                        Unit
                                    }
                                }

                                else -> displayError(msError.exception)
                            }
                        }

                        else -> Unit
                    }
                    loginInProgress.update { false }
                    analyticsHelper.logLoginResult(success = false)
                },
                ifRight = {
                    analyticsHelper.logLoginResult(
                        success = true,
                        policyType = if (useB2C) {
                            "B2C_1A_V2_INVITATION"
                        } else if (eld == Eld.SAMSARA) {
                            "b2c_1a_v2_signin_fleet"
                        } else {
                            "b2c_1a_v2_signup_signin"
                        }
                    )
                    versionLoginTracker.checkFirstLogin()
                }
            )
            // Runs after either branch, so the B2C flag is cleared whether the login succeeded or
            // failed.
            legacyPreferences.setB2CEnabled(false)
        }
    }

    /**
     * TSP_PACKAGE is the package name passed to packageHelper.isInstalled when omnitracsState is
     * first built.
     */
    private companion object {
        private const val TAG = "LoginViewModel"
        private const val TSP_PACKAGE = "com.pelrarel.ignition"
    }
    /**
     * Instance copy of TAG used by displayError for its Log call.
     */
    private val tag: String = TAG

    /**
     * On each resume with the Omnitracs app installed, its VIN is requested again.
     */
    fun onLifecycleResumed(state: OmnitracsState) {
        // Checks the state passed in, not the omnitracsState field, so the caller decides which
        // snapshot gates the VIN refresh.
        if (state.isOmnitracsAppOnDevice) tspIntegrationManager.getTspInterceptor().refreshOmnitracsVin()
    }

    /**
     * Changes only didUserClickLoginWithoutELDOrSelectELD. The other OmnitracsState fields keep their current values.
     */
    fun setTspFlag(tspApp: Boolean) {
        // update applies the change atomically, so it does not overwrite a concurrent write by the
        // init collector to the VIN and loading fields.
        omnitracsState.update { state ->
            state.copy(didUserClickLoginWithoutELDOrSelectELD = tspApp)
        }
    }
}
