package com.pribedex.mobile.android.ui.login

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.pribedex.mobile.android.ui.login.eld.LoginOverlayConfiguration
import com.pribedex.mobile.app.core.analytics.helper.LocalAnalyticsHelper
import com.pribedex.mobile.app.core.data.util.network.composition.LocalNetworkStatus
import com.pribedex.mobile.app.core.ui.components.appScaffold.PrePassAppScaffoldState
import com.pribedex.mobile.app.core.ui.extensions.getLaunchIntent
import com.pribedex.mobile.app.libs.designsystem.testing.WithTestTagPrefix

/**
 * Shows the login form and closes itself once login succeeds. It draws nothing while the EULA is
 * declined.
 */
@Composable
fun LoginScreen(
    prePassAppScaffoldState: PrePassAppScaffoldState,
    onClose: () -> Unit = {},
    model: LoginViewModel = hiltViewModel()
) {

    // Every test tag set inside this block gets the "login" prefix.
    WithTestTagPrefix(prefix = "login") {

        //region -- Dependencies

        val context = LocalContext.current
        // The lifecycle owner keys the observer effect below, so a new owner re-registers the
        // observer.
        val lifecycleOwner = LocalLifecycleOwner.current
        val analyticsHelper = LocalAnalyticsHelper.current
        val hasInternet = LocalNetworkStatus.current.hasInternet

        //endregion

        //region -- States

        val loginResult by model.loginResult.collectAsStateWithLifecycle()
        // When this is true, the effects above stay registered but the form is not drawn.
        val eulaDeclined by model.eulaDeclined.collectAsStateWithLifecycle()
        val omnitracsAppState by model.omnitracsState.collectAsStateWithLifecycle()
        val eldSelectorFlexPlusFlag by model.eldSelectorFeatureFlag.collectAsStateWithLifecycle()
        val alreadyPrePassCustomerEnabledFeatureFlag by model.alreadyPrePassCustomerEnabledFeatureFlag.collectAsStateWithLifecycle()
        // Null means no overlay configuration. rememberSaveable keeps the value when the
        // composition is recreated.
        val webAppLoadingResult = rememberSaveable { mutableStateOf<LoginOverlayConfiguration?>(null) }

        //endregion

        //region -- Effects

        // After login is successful close the screen and go to home.
        LaunchedEffect(loginResult) {
            // The effect reruns only when loginResult changes, so a false result never calls
            // onClose.
            if (loginResult) {
                onClose()
            }
        }

        // Launch the Omnitracs app once it is on the device, the VIN is present
        // and the TSP is no longer loading.
        LaunchedEffect(
            key1 = omnitracsAppState.isOmnitracsAppOnDevice
                    && omnitracsAppState.isVinPresent
                    && !omnitracsAppState.isTspLoading,
            block = {
                if (omnitracsAppState.isOmnitracsAppOnDevice
                    && omnitracsAppState.isVinPresent
                    && !omnitracsAppState.isTspLoading) {

                    // Launch the Omnitracs app:
                    context
                        .getLaunchIntent()
                        ?.let { intent -> model.launchOmnitracsApp(context, intent) }

                }
            }
        )

        // Respond to the Activity's Lifecycle Events (e.g. onResume)
        DisposableEffect(key1 = lifecycleOwner) {
            // The delegated omnitracsAppState is read when the event fires, so each resume passes
            // the latest state rather than the state at registration.
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) {
                    model.onLifecycleResumed(omnitracsAppState)
                }
            }
            // The returned result removes this same observer instance when the owner changes or
            // the screen leaves composition.
            lifecycleOwner.lifecycle.addObserver(observer)
            LoginScreenOnDispose(
                owner = lifecycleOwner,
                observer = observer
            )
        }

        //endregion

        //region -- Validations

        // Do not proceed if the EULA was declined
        if (eulaDeclined) return@WithTestTagPrefix

        //endregion

        //region -- Lambdas

        val function1 = remember(analyticsHelper, context, model) {
            // Remembering the callbacks against their inputs keeps them stable, so LoginView is
            // not handed new lambdas on every recomposition.
            LoginForgotPasswordClickAction(
                analyticsHelper = analyticsHelper,
                context = context,
                model = model
            )
        }

        // This action gets the state holder itself rather than its current value, unlike
        // LoginView.
        val function2 = remember(analyticsHelper, context, webAppLoadingResult, model) {
            LoginViewSignInClickAction(
                analyticsHelper = analyticsHelper,
                context = context,
                model = model,
                webAppLoadingResult = webAppLoadingResult
            )

        }

        val function3 = remember(analyticsHelper, model, context) {
            LoginViewCreateAccountClickAction(
                analyticsHelper = analyticsHelper,
                context = context,
                model = model
            )
        }

        val function4 = remember(webAppLoadingResult, analyticsHelper, context) {
            LoginOverlayClickAction(
                analyticsHelper = analyticsHelper,
                context = context,
                webAppLoadingResult = webAppLoadingResult
            )
        }

        val function5 = remember(webAppLoadingResult, analyticsHelper, context, model) {
            LoginViewEulaDeclineClickAction(
                analyticsHelper = analyticsHelper,
                context = context,
                model = model,
                webAppLoadingResult = webAppLoadingResult
            )
        }

        //endregion

        //region -- Composition

        LoginView(
            hasInternet = hasInternet,
            isCheckingAppStatus = prePassAppScaffoldState.isCheckingAppStatus(),
            appStatusDataSource = prePassAppScaffoldState.hasAppStatusDataSource(),
            isEldSelectorFlexPlusEnabled = eldSelectorFlexPlusFlag.isEnabled,
            webAppLoadingResult = webAppLoadingResult.value,
            isAlreadyPrePassCustomer = alreadyPrePassCustomerEnabledFeatureFlag.isEnabled,
            onForgotPasswordClick = function1,
            onSignInClick = function2,
            onCreateAccountClick = function3,
            onOverlayClickAction = function4,
            onEulaDecline = function5
        )

        //endregion

    }
}
