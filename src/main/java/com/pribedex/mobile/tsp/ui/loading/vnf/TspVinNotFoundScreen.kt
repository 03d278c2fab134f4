package com.pribedex.mobile.tsp.ui.loading.vnf

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.pribedex.mobile.android.ui.app.tspstate.TspAppState
import com.pribedex.mobile.android.ui.app.tspstate.TspViewModelState
import com.pribedex.mobile.app.core.ui.util.createProviderLaunchIntent

/**
 * This composable is designed to create a screen or composable view that is displayed
 * when a Vehicle Identification Number cannot be found.
 *
 * @param tspAppState The currently used instance of the [TspAppState] class. It represents the app
 * state.
 * @param navigateToLoginDestination Action to take when the navigation to the Login destination is
 * requested.
 * @param sendAppToBackground Action to set the app to the background.
 */
@Composable
fun TspVinNotFoundScreen(
    tspAppState: TspAppState,
    navigateToLoginDestination: () -> Unit,
    sendAppToBackground: () -> Unit,
) {
    val viewModelState: TspViewModelState = tspAppState.tspViewModelState
    val context: Context = LocalContext.current

    // The return button is shown when the provider app can be launched or a return intent exists.
    val showLaunchReturnButton: Boolean = remember(
        key1 = viewModelState.tspConfiguration,
        key2 = viewModelState.isReturnPendingIntentAvailable) {
        // This is worked out again only when either key changes, so the launch intent is not
        // rebuilt on every recomposition. A null intent counts as the provider app not being
        // launchable.
        viewModelState.tspConfiguration.createProviderLaunchIntent(context) != null ||
                viewModelState.isReturnPendingIntentAvailable
    }

    // The button sends the app to the background without navigating. The child view is the only
    // route back to Login.
    TspVinNotFoundView(
        onPrimaryClick = { sendAppToBackground() },
        onSecondaryClick = { navigateToLoginDestination() },
        isVisible = showLaunchReturnButton
    )
}
