/*
 * Builds the app's root Compose UI: PrePassApp places the nav host inside a scaffold, and whether
 * the starting tabs destination is TspTabs decides both the bottom tabs and which handler runs
 * beside the nav host. For TSP, TSPAppHandler watches the VIN and the two error flags in the TSP
 * state. It starts integration for each new VIN and, on a failure, forces the loading screen off
 * and sends the app to the background. Otherwise BYODAppHandler runs the permission checks and may
 * force-quit drive mode, but only for the first destination. TagScreens reports the entry's screen
 * tag to analytics on route change and on resume.
 */
@file:JvmName("PrePassAppKt")

package com.pribedex.mobile.android.ui.app

import android.annotation.SuppressLint
import android.text.TextUtils
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import com.pribedex.mobile.android.ActionType
import com.pribedex.mobile.android.extensions.getScreenTag
import com.pribedex.mobile.android.extensions.isDriveNavHomeRoute
import com.pribedex.mobile.android.ui.app.prepassstate.PrePassAppState
import com.pribedex.mobile.android.ui.app.tspstate.TspAppState
import com.pribedex.mobile.android.ui.common.navigation.PrePassNavHost
import com.pribedex.mobile.android.ui.common.permissions.CheckStandalonePermissions
import com.pribedex.mobile.app.core.analytics.common.EnrollmentFlowProvider
import com.pribedex.mobile.app.core.analytics.helper.LocalAnalyticsHelper
import com.pribedex.mobile.app.core.ui.components.appScaffold.PrePassAppScaffold
import com.pribedex.mobile.app.core.ui.components.appScaffold.StartIconPressedHandler
import com.pribedex.mobile.app.core.ui.components.navigation.BottomMenuItems
import com.pribedex.mobile.app.core.ui.components.navigation.BottomNavItem
import com.pribedex.mobile.app.core.ui.components.navigation.NavGraph
import com.pribedex.mobile.app.core.ui.components.navigation.Modal
import com.pribedex.mobile.app.core.ui.components.navigation.Screen
import com.pribedex.mobile.app.core.ui.components.navigation.createBottomMenuItems
import com.pribedex.mobile.app.core.ui.state.contentOrNull
import org.jetbrains.annotations.VisibleForTesting

@Composable
fun PrePassApp(
    appState: PrePassAppState,
    tspAppState: TspAppState,
    onAction: (ActionType) -> Unit,
    enrollmentFlowProvider: EnrollmentFlowProvider,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current

    // The scaffold's start icon goes through the activity's back dispatcher, so it behaves like
    // system back; if the context is not a ComponentActivity, the press does nothing.
    StartIconPressedHandler(appState.currentPrePassAppScaffoldState) {
        (context as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed()
    }
    // On the drive nav home route an empty BackHandler consumes system back, so back does nothing
    // there.
    if (appState.currentBackStackEntry.isDriveNavHomeRoute()) {
        BackHandler { }
    }

    PrePassAppScaffold(
        state = appState.currentPrePassAppScaffoldState,
        bottomNavItems = when (appState.navigationState.startingTabsDestination.contentOrNull()) {
            is NavGraph.TspTabs -> ArrayList<BottomNavItem>().apply {
                // TSP shows these three tabs in this order; any other or absent destination
                // (contentOrNull giving null) gets the default menu.
                add(BottomMenuItems.TSPDrive)
                add(BottomMenuItems.TSPProfile)
                add(BottomMenuItems.TSPSettings)
            }

            else -> createBottomMenuItems()
        },
        activeItem = appState.currentNavBarNavGraph,
        onItemChanged = NavigationLambda(appState, 0),
        modifier = modifier
    ) {
        PrePassNavHost(
            appState = appState,
            tspAppState = tspAppState,
            getAction = onAction,
            enrollmentFlowProvider = enrollmentFlowProvider
        )
        // This is the same branch as the tab choice, so the tabs and the handler always agree for
        // a given state.
        when (appState.navigationState.startingTabsDestination.contentOrNull()) {
            is NavGraph.TspTabs -> {
                TSPAppHandler(
                    state = tspAppState,
                    onStartTspIntegration = appState::startTspIntegration,
                    onForceLoadingScreenAuth = appState::forceQuitLoadingAuth,
                    onForceLoadingScreenVin = appState::forceQuitLoadingVin,
                    destination = appState.currentDestination,
                    sendAppToBackground = { onAction(ActionType.SendAppToBackground) }
                )
            }

            else -> {
                BYODAppHandler(
                    destination = appState.currentDestination,
                    onForceQuitDriveMode = appState::forceQuitDriveMode
                )
            }
        }
    }
}

@Composable
@VisibleForTesting
fun TSPAppHandler(
    state: TspAppState,
    onStartTspIntegration: () -> Unit,
    onForceLoadingScreenAuth: () -> Unit,
    onForceLoadingScreenVin: () -> Unit,
    destination: NavDestination?,
    sendAppToBackground: () -> Unit
) {
    val tspEssentialState = state.tspViewModelState
    // A null VIN becomes empty, which the isNotBlank check in isReady rejects.
    val vin = tspEssentialState.vin ?: ""
    // This is plain remember, so the value resets to empty if this composable leaves the
    // composition, and the current VIN would then start integration again.
    var currentReadyVin by remember { mutableStateOf("") }
    val currentRoute = destination?.route
    val hasFailedAuth = tspEssentialState.tspAuthenticationError
    // An auth error wins: a missing VIN counts only without one, so at most one of the two failure
    // effects below acts.
    val hasFailedVin = !hasFailedAuth && tspEssentialState.vinNotFoundError
    val isAuthFailedRoute = currentRoute == Screen.TspAuthFailed.route
    val isVinNotFoundRoute = currentRoute == Screen.VinNotFound.route
    // With flavor fixed to this value, the first clause of isReady depends only on the failure
    // flags and the VIN.
    val flavor = "prepass"
    // Start the integration for a new VIN, or again while a failure screen shows the same VIN
    val isReady = remember(vin, currentReadyVin, hasFailedAuth, hasFailedVin) {
        (!TextUtils.equals(flavor, "platformScience") &&
                !hasFailedAuth && !hasFailedVin && vin.isNotBlank() && vin != currentReadyVin) ||
                ((isAuthFailedRoute || isVinNotFoundRoute) && vin == currentReadyVin)
    }

    LaunchedEffect(
        hasFailedAuth,
        currentRoute
    ) {
        // This runs again on each route change, so leaving the auth-failed screen while the error
        // persists forces the loading screen off and backgrounds the app once more.
        if (hasFailedAuth && !isAuthFailedRoute) {
            onForceLoadingScreenAuth()
            sendAppToBackground()
        }
    }
    LaunchedEffect(
        hasFailedVin,
        currentRoute
    ) {
        // This mirrors the auth case for a missing VIN, and is skipped while the VIN-not-found
        // screen is already shown.
        if (hasFailedVin && !isVinNotFoundRoute) {
            onForceLoadingScreenVin()
            sendAppToBackground()
        }
    }
    // With vin "ABC", currentReadyVin "" and no failures, isReady is true; this effect stores
    // "ABC" and starts integration, and the recomputed isReady is then false, so the same VIN does
    // not start twice. The remember keys omit the route, so a route change alone does not
    // recompute isReady.
    LaunchedEffect(
        isReady
    ) {
        if (isReady) {
            currentReadyVin = vin
            onStartTspIntegration()
        }
    }
    LifecycleEventEffect(
        event = Lifecycle.Event.ON_RESUME
    ) {
        // Each resume while a failure screen shows sends the app back to the background.
        if (isVinNotFoundRoute || isAuthFailedRoute) {
            sendAppToBackground()
        }
    }
}

@Composable
@VisibleForTesting
fun BYODAppHandler(destination: NavDestination?, onForceQuitDriveMode: () -> Unit) {
    // check uses rememberSaveable, so it survives activity recreation and drive mode is force-quit
    // at most once. enforcePermissionChecks uses plain remember and starts as true again after
    // recreation.
    var check by rememberSaveable { mutableStateOf(true) }
    var enforcePermissionChecks by remember { mutableStateOf(true) }
    if (enforcePermissionChecks) {
        CheckStandalonePermissions(onDismissRequest = { enforcePermissionChecks = false })
    }
    LaunchedEffect(
        key1 = destination,
        block = {
            if (destination != null) {
                // A case-insensitive prefix match also catches routes that carry arguments after
                // the base drive mode route.
                val isDriveMode = destination.route?.startsWith(Screen.DriveMode.route, ignoreCase = true) == true ||
                        destination.route?.startsWith(Screen.TspDriveMode.route, ignoreCase = true) == true
                if ((isDriveMode || destination.route == Modal.ExitDriveMode.route) && check) {
                    onForceQuitDriveMode()
                }
                // Only the first destination may force quit drive mode
                check = false
            }
        })
}

@SuppressLint("RestrictedApi")
@Composable
fun TagScreens(
    navBackStackEntry: NavBackStackEntry?
) {
    val analyticsHelper = LocalAnalyticsHelper.current
    // The effect is keyed on the route string, so moving between entries with the same route does
    // not re-tag, and a null entry does nothing.
    LaunchedEffect(
        key1 = navBackStackEntry?.destination?.route,
        block = {
            if (navBackStackEntry != null) {
                navBackStackEntry.getScreenTag()?.let { screenTag ->
                    analyticsHelper.setScreen(screenTag)
                }
            }
        }
    )
    // Resume sends the tag again, so coming back from the background reports the screen even when
    // the route has not changed.
    LifecycleEventEffect(
        event = Lifecycle.Event.ON_RESUME,
        onEvent = {
            navBackStackEntry?.getScreenTag()?.let { tag ->
                analyticsHelper.setScreen(tag)
            }
        }
    )
}
