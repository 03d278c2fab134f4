/*
 * Holds the app-wide navigation objects and derives, from the current back stack entry, which
 * bottom-bar graph is active and which scaffold visuals apply. The composable getters read the
 * back stack as Compose state, so they re-run on navigation. currentPrePassAppScaffoldState also
 * writes its result into the shared scaffold state, so reading it in composition is what updates
 * the scaffold. The plain methods navigate to TSP or failure screens, or stop the drive mode
 * service and return to the drive home.
 */
package com.pribedex.mobile.android.ui.app.prepassstate

import android.text.TextUtils
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.pribedex.mobile.android.extensions.isDriveNavHomeRoute
import com.pribedex.mobile.app.core.components.service.helper.ServiceHelper
import com.pribedex.mobile.app.core.config.resolveOrDefault
import com.pribedex.mobile.app.core.config.composition.LocalRuntimeConfigs
import com.pribedex.mobile.app.core.ui.components.appScaffold.PrePassAppScaffoldState
import com.pribedex.mobile.app.core.ui.components.appScaffold.ScaffoldTopBarVisuals
import com.pribedex.mobile.app.core.ui.components.appScaffold.ScaffoldVisualsPreset
import com.pribedex.mobile.app.core.ui.components.navigation.NavGraph
import com.pribedex.mobile.app.core.ui.components.navigation.Screen
import com.pribedex.mobile.app.core.ui.extensions.matchesRoute
import com.pribedex.mobile.app.core.ui.state.contentOrNull
import com.pribedex.mobile.app.feature.enrollment.ui.isEnrollmentRoute
import com.pribedex.mobile.app.feature.onboarding.extensions.isOnboardingEntry
import com.pribedex.mobile.app.feature.drive.service.DriveModeService

@Stable
class PrePassAppState(
    val serviceHelper: ServiceHelper<DriveModeService>,
    val navigationState: PrePassNavigationState,
    val prePassAppScaffoldState: PrePassAppScaffoldState,
    val navController: NavHostController,
) {
    /**
     * Observes the current [NavBackStackEntry] as state.
     * Read it as much as possible only once inside one composable.
     */
    val currentBackStackEntry: NavBackStackEntry?
        @Composable
        get() = navController.currentBackStackEntryAsState().value

    /**
     * The [NavDestination] of [currentBackStackEntry].
     * Read it as much as possible only once inside one composable.
     */
    val currentDestination: NavDestination?
        @Composable
        get() = currentBackStackEntry?.destination

    /**
     * Only the destination's immediate parent graph is checked. It is mapped to one of six
     * bottom-bar graphs, so a destination nested deeper, in any other graph, or with no entry
     * yields null.
     */
    val currentNavBarNavGraph: NavGraph.NavBarNavGraph?
        @Composable
        get() =
            currentDestination?.parent?.let {
                when (it.route) {
                    NavGraph.NavBarNavGraph.Drive.route -> NavGraph.NavBarNavGraph.Drive
                    NavGraph.NavBarNavGraph.Profile.route -> NavGraph.NavBarNavGraph.Profile
                    NavGraph.NavBarNavGraph.Settings.route -> NavGraph.NavBarNavGraph.Settings
                    NavGraph.NavBarNavGraph.TspDrive.route -> NavGraph.NavBarNavGraph.TspDrive
                    NavGraph.NavBarNavGraph.TspProfile.route -> NavGraph.NavBarNavGraph.TspProfile
                    NavGraph.NavBarNavGraph.TspSettings.route -> NavGraph.NavBarNavGraph.TspSettings
                    else -> null
                }
            }

    /**
     * The branches of the first when are tried in order and the first match wins. For example, a
     * route containing the drive-mode route gets DriveMode visuals even if a later branch would
     * also match. The result is stored in visualsState, and the same holder instance is returned.
     */
    val currentPrePassAppScaffoldState: PrePassAppScaffoldState
        @Composable get() {

            // The StartDestination preset survives only through the else branch, for the drive
            // home or the BYOD start route.
            var newVisualsState = ScaffoldVisualsPreset.StartDestination.visuals
            val fullScreenWithTopBar = ScaffoldVisualsPreset.FullScreenWithTopBar.visuals
            val fullScreen = ScaffoldVisualsPreset.FullScreen.visuals
            val currentNavBackStackEntry = currentBackStackEntry
            // The runtime config resolves to false when "enrollment_enabled" is missing.
            val isEnrollmentEnabled =
                LocalRuntimeConfigs.current["enrollment_enabled"].resolveOrDefault(false)
            val currentDestination = currentNavBackStackEntry?.destination

            // visuals are already set, do nothing
            if (currentNavBackStackEntry.matchesRoute("modal")) return prePassAppScaffoldState

            newVisualsState =
                when {
                    // No entry yet, for example before the NavHost has a destination, gives full
                    // screen.
                    currentNavBackStackEntry == null -> fullScreen

                    currentNavBackStackEntry.matchesRoute(Screen.LandingScreen.route) ->
                            fullScreen.copy()

                    // Carries over the progress of the previous top bar, so the enrollment
                    // progress indicator keeps its value from step to step.
                    currentNavBackStackEntry.isEnrollmentRoute() ->
                        fullScreenWithTopBar.copy(
                            topBar = ScaffoldTopBarVisuals(
                                true,
                                false,
                                true,
                                prePassAppScaffoldState.visuals.topBar?.progress,
                            )
                        )

                    // Onboarding shows a top bar without progress.
                    currentNavBackStackEntry.isOnboardingEntry() ->
                        fullScreenWithTopBar.copy(
                            topBar = ScaffoldTopBarVisuals(false, false, true, null)
                        )

                    (currentDestination?.route?.contains(Screen.DriveMode.route, ignoreCase = true) == true) or
                        (currentDestination?.route?.contains(Screen.TspDriveMode.route, ignoreCase = true) == true)
                    -> ScaffoldVisualsPreset.DriveMode.visuals

                    // Reached only when the route contains neither drive-mode route, in any letter
                    // case.
                    currentNavBackStackEntry.matchesRoute(Screen.TspPermissionDenied.route) ->
                        fullScreenWithTopBar

                    currentNavBackStackEntry.matchesRoute(Screen.VehiclePhotoEdit.route) ->
                        fullScreen
                    currentNavBackStackEntry.matchesRoute(Screen.Login.route) -> {
                        /*No ActionBar on Login screen*/
                        when {
                            // With enrollment disabled, which is the config default, Login gets
                            // full screen; otherwise it gets the LoginScreen preset.
                            TextUtils.equals("prepass", "platformScience") ||
                                    TextUtils.equals("prepass", "welvavex") ||
                                    !isEnrollmentEnabled -> {
                                fullScreen
                            }
                            else -> {
                                ScaffoldVisualsPreset.LoginScreen.visuals
                            }
                        }
                    }
                    currentNavBackStackEntry.matchesRoute(Screen.Eula.route) ->
                        fullScreenWithTopBar.copy()

                    // These four TSP and VIN status screens use full screen with no top bar
                    // preset.
                    currentNavBackStackEntry.matchesRoute(Screen.TspDrivePermissions.route) ||
                        currentNavBackStackEntry.matchesRoute(Screen.TspLoading.route) ||
                        currentNavBackStackEntry.matchesRoute(Screen.TspAuthFailed.route) ||
                        currentNavBackStackEntry.matchesRoute(Screen.VinNotFound.route) ->
                        fullScreen.copy()

                    else -> {
                        // Any other route keeps the StartDestination visuals if it is the drive
                        // home, or if it matches the BYOD start route. The BYOD check applies only
                        // when that LCE holds content; everything else gets RegularDestination.
                        when {
                            currentNavBackStackEntry.isDriveNavHomeRoute() -> newVisualsState
                            navigationState.startingByodDestination.contentOrNull()
                                ?.let { currentNavBackStackEntry.matchesRoute(it) } == true -> {
                                newVisualsState
                            }
                            else -> {
                                ScaffoldVisualsPreset.RegularDestination.visuals
                            }
                        }
                    }
                }

            newVisualsState =
                when {
                    // On the select-vehicle route the progress is forced to 1.0. If the chosen
                    // visuals have no top bar, they stay without one.
                    currentNavBackStackEntry.matchesRoute("select_vehicle_destination_route") -> {
                        newVisualsState.copy(topBar = newVisualsState.topBar?.copy(progress = 1.0f))
                    }

                    else -> newVisualsState
                }.let {
                    // On an onboarding entry, the progress is cleared whenever the previous
                    // visuals had one. Example: previous progress 0.5 and an onboarding entry give
                    // a null progress, even after the 1.0 set above.
                    if (currentNavBackStackEntry?.isOnboardingEntry() == true &&
                        prePassAppScaffoldState.visuals.topBar?.progress != null
                    ) {
                        it.copy(
                            topBar = it.topBar?.copy(progress = null),
                        )
                    } else {
                        it
                    }
                }

            // This write happens during composition on every read, so each recomposition after
            // navigation pushes the new visuals into the shared scaffold state.
            prePassAppScaffoldState.visualsState.value = newVisualsState
            return prePassAppScaffoldState
        }

    /**
     * Restarts the TSP tabs from their drive home, which opens the TSP start destination.
     */
    fun startTspIntegration() {
        // popUpTo(0) with inclusive removes every entry, leaving the TSP tabs graph as the only
        // root.
        navController.navigate(NavGraph.TspTabs.route) { popUpTo(0) { inclusive = true } }
    }

    /**
     * Pushes the auth-failure screen on top of the back stack without popping anything.
     */
    fun forceQuitLoadingAuth() {
        navController.navigate(Screen.TspAuthFailed.route)
    }

    /**
     * Pushes the VIN-not-found screen on top of the back stack without popping anything.
     */
    fun forceQuitLoadingVin() {
        navController.navigate(Screen.VinNotFound.route)
    }

    /**
     * Stops the drive mode service and returns to the drive home screen.
     */
    fun forceQuitDriveMode() {
        // The service is stopped before navigating. The pop keeps DriveNavHome itself, and if that
        // route is not on the back stack, nothing is popped.
        serviceHelper.stopService()
        navController.popBackStack(Screen.DriveNavHome.route, inclusive = false)
    }

    override fun toString(): String {
        val startTabsDestination = navigationState.startingTabsDestination
        val startByodDestination = navigationState.startingByodDestination
        // True only when the starting tabs LCE holds TspTabs content.
        val isTspFlow = startTabsDestination.contentOrNull() is NavGraph.TspTabs
        // Reads the back stack's current value rather than Compose state, so toString works outside
        // composition.
        val currentDestination = navController.currentBackStack.value.lastOrNull()?.destination?.route
        return "PrePassAppState(startTabsDestination=$startTabsDestination, startByodDestination=$startByodDestination, " +
            "isTspTabs=$isTspFlow, currentBackStackRoute=$currentDestination, scaffoldState=$prePassAppScaffoldState)"
    }
}
