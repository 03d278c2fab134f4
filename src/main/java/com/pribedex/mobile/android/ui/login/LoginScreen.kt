/*
 * Builds the login screen: it reads flows from LoginViewModel as lifecycle-aware state, runs
 * effects that close the screen after a successful login, open the Omnitracs app once its launch
 * conditions hold and forward ON_RESUME events to the model, then renders LoginView with
 * remembered callbacks. The overlay configuration is screen-local state that several callbacks
 * receive as a state holder and LoginView reads by value. When the EULA has been declined the
 * effects are still registered but nothing is drawn.
 */
package com.pribedex.mobile.android.ui.login

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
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

import androidx.work.impl.utils.DeferredAction
import com.pribedex.mobile.android.ui.login.eld.LoginOverlayConfiguration
import com.pribedex.mobile.app.core.analytics.helper.LocalAnalyticsHelper
import com.pribedex.mobile.app.core.data.util.network.composition.LocalNetworkStatus
import com.pribedex.mobile.app.core.domain.session.models.Eld
import com.pribedex.mobile.app.core.ui.components.appScaffold.PrePassAppScaffoldState
import com.pribedex.mobile.app.core.ui.extensions.getLaunchIntent
import com.pribedex.mobile.app.libs.designsystem.testing.WithTestTagPrefix

@Composable
fun LoginScreen(
    prePassAppScaffoldState: PrePassAppScaffoldState,
    onClose: () -> Unit = {},
    model: LoginViewModel = hiltViewModel()
) {

    WithTestTagPrefix(prefix = "login") {

        //region -- Dependencies

        val context = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current
        val analyticsHelper = LocalAnalyticsHelper.current
        // Read from a composition local, so a change in network status recomposes this screen with
        // the new value.
        val hasInternet = LocalNetworkStatus.current.hasInternet

        //endregion

        //region -- States

        val loginResult by model.loginResult.collectAsStateWithLifecycle()
        // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, and
        // each new value recomposes the screen.
        val eulaDeclined by model.eulaDeclined.collectAsStateWithLifecycle()
        val omnitracsAppState by model.omnitracsStateFlow.collectAsStateWithLifecycle()
        // These flag objects are unwrapped with .value only where LoginView is called.
        val eldSelectorFlexPlusFlag by model.eldSelectorFlag.collectAsStateWithLifecycle()
        val isLoading by model.tokenLoading.collectAsStateWithLifecycle()
        val alreadyPrePassCustomerEnabledFeatureFlag by model.alreadyPrePassCustomerFlag.collectAsStateWithLifecycle()
        // Starts null, so LoginView first gets no overlay configuration; function2, function4 and
        // function5 receive this holder itself so they can change what LoginView shows.
        val webAppLoadingResult = rememberSaveable { mutableStateOf<LoginOverlayConfiguration?>(null) }

        //endregion

        //region -- Effects

        // After login is successful close the screen and go to home.
        LaunchedEffect(loginResult) {
            // The effect restarts whenever loginResult changes, including on first composition
            // with false, but only a true value closes the screen.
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
                        ?.let { intent -> model.launch(context, intent) }

                }
            }
        )

        // Respond to the Activity's Lifecycle Events (e.g. onResume)
        DisposableEffect(key1 = lifecycleOwner) {
            // The observer captures omnitracsAppState from the composition that started this
            // effect, and the effect restarts only when lifecycleOwner changes.
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) {
                    model.onLifecycleResumed(omnitracsAppState)
                }
            }
            // Adding an observer replays lifecycle events up to the current state, so a screen
            // entered while already resumed gets ON_RESUME at once.
            lifecycleOwner.lifecycle.addObserver(observer)
            // Returned as the effect's result, so the observer is removed when the screen leaves
            // composition or when lifecycleOwner changes.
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
            // Reached only when the EULA was not declined; remember keeps each callback the same
            // instance across recompositions until one of its keys changes, which keeps
            // LoginView's parameters stable.
            LoginClickAction(analyticsHelper, context, model)
        }

        // The ELD handler gets the overlay state holder itself rather than its current value,
        // unlike LoginView.
        val function2 = remember(analyticsHelper, context, webAppLoadingResult, model) {
            // Wrapped so onEldClicked gets an (Eld) -> Unit; whatever the handler returns is
            // dropped.
            LoginCallbackHandler(analyticsHelper, context, model, webAppLoadingResult, 0)
                .let { handler -> { eld: Eld -> handler(eld); Unit } }
        }

        val function3 = remember(analyticsHelper, model, context) {
            LoginClickAction(analyticsHelper, model, context)
        }

        val function4 = remember(webAppLoadingResult, analyticsHelper, context) {
            // The cast changes only the static type: the action holds the same state object, so
            // its writes appear in webAppLoadingResult.value passed to LoginView.
            @Suppress("UNCHECKED_CAST")
            LoginOverlayClickAction(analyticsHelper, context, webAppLoadingResult as MutableState<Any?>, 0)
                .let { action -> { action(); Unit } }
        }

        val function5 = remember(analyticsHelper, context, model, webAppLoadingResult) {
            // Wrapped into a () -> Unit for onOverlayButtonPressed; its keys include the model and
            // the overlay holder.
            DeferredAction(analyticsHelper, context, model, webAppLoadingResult, 2).let { action -> { action(); Unit } }
        }

        //endregion

        //region -- Composition

        LoginView(
            hasInternet = hasInternet,
            isLoading = isLoading,
            showForm = true,
            showBanner = eldSelectorFlexPlusFlag.value,
            loginOverlayConfiguration = webAppLoadingResult.value,
            showActivationLink = alreadyPrePassCustomerEnabledFeatureFlag.value,
            onLoginWithoutELDClicked = function1,
            onEldClicked = function2,
            onAlreadyAPrePassCustomerClicked = function3,
            onDismissOverlay = function4,
            onOverlayButtonPressed = function5,
        )

        //endregion

    }
}
