/*
 * Hosts the app's navigation: it picks a start route, then builds a NavHost whose graph combines
 * the TSP tabs, the tabs graph, the landing, login and EULA screens, enrollment, and a first-login
 * welcome graph. On each back-stack change it tells the enrollment flow provider whether the
 * current entry belongs to enrollment or onboarding. The same check forces the start route to the
 * landing screen. Until some start route is known, a centred loading spinner replaces the NavHost.
 * The graph builder is remembered against the values it captures, so it is rebuilt only when one
 * of them changes.
 */
package com.pribedex.mobile.android.ui.common.navigation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.navOptions
import androidx.navigation.navigation
import com.pribedex.mobile.android.ActionType
import com.pribedex.mobile.android.ui.app.ActionDispatcher
import com.pribedex.mobile.android.ui.app.prepassstate.PrePassAppState
import com.pribedex.mobile.android.ui.app.tspstate.TspAppState
import com.pribedex.mobile.android.ui.common.navigation.destination.eulaDestination
import com.pribedex.mobile.android.ui.common.navigation.destination.loginDestination
import com.pribedex.mobile.android.ui.common.navigation.destination.prePassLandingDestination
import com.pribedex.mobile.android.ui.common.navigation.navgraph.tabsNavGraph
import com.pribedex.mobile.app.core.analytics.common.EnrollmentFlowProvider
import com.pribedex.mobile.app.core.analytics.helper.LocalAnalyticsHelper
import com.pribedex.mobile.app.core.ui.components.navigation.Destination
import com.pribedex.mobile.app.core.ui.components.navigation.NavGraph
import com.pribedex.mobile.app.core.ui.components.navigation.Screen
import com.pribedex.mobile.app.core.ui.state.contentOrNull
import com.pribedex.mobile.app.feature.enrollment.ui.EnrollmentNavGraph
import com.pribedex.mobile.app.feature.enrollment.ui.enrollmentNavGraph
import com.pribedex.mobile.app.feature.enrollment.ui.isEnrollmentRoute
import com.pribedex.mobile.app.feature.onboarding.extensions.isOnboardingEntry
import com.pribedex.mobile.app.feature.onboarding.navigation.FirstLoginDestination
import com.pribedex.mobile.app.feature.onboarding.ui.welcometoprepass.routing.WelcomeToPrepassDestination
import com.pribedex.mobile.app.feature.onboarding.ui.welcometoprepass.routing.welcomeToPrepassDestination
import com.pribedex.mobile.app.libs.designsystem.component.LoadingSpinner
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme
import com.pribedex.mobile.tsp.ui.common.navigation.navgraph.tspTabsNavGraph

@Composable
fun PrePassNavHost(
    appState: PrePassAppState,
    tspAppState: TspAppState,
    getAction: (ActionType) -> Unit,
    enrollmentFlowProvider: EnrollmentFlowProvider,
    modifier: Modifier = Modifier
) {
    val navController = appState.navController
    val currentPrePassAppScaffoldState = appState.currentPrePassAppScaffoldState
    val analyticsHelper = LocalAnalyticsHelper.current
    val currentBackStackEntry by navController.currentBackStackEntryAsState()
    // Keyed on the back-stack entry, so this runs again after every navigation. A null entry makes
    // both checks false, so setEnrolled(false) is sent.
    LaunchedEffect(currentBackStackEntry) {
        val shouldEnable = currentBackStackEntry?.isEnrollmentRoute() == true
                || currentBackStackEntry?.isOnboardingEntry() == true
        enrollmentFlowProvider.setEnrolled(shouldEnable)
    }
    // This is read on every recomposition and is also a remember key below, so a new value
    // rebuilds the graph builder.
    val startTSPDriveDestination = tspAppState.getStartTSPDriveDestination()
    // contentOrNull yields null when the starting tabs destination has no content. If no
    // enrollment or onboarding entry is current either, derivedStartDestination stays null and the
    // spinner branch is shown.
    val startDestination: Destination? = appState.navigationState.startingTabsDestination.contentOrNull()
    // While inside the enrollment or onboarding flow the graph starts from the landing screen.
    val derivedStartDestination = remember(startDestination, currentBackStackEntry) {
        val isInEnrollmentRoute = currentBackStackEntry?.isEnrollmentRoute() == true
        val isOnboardingRoute = currentBackStackEntry?.isOnboardingEntry() == true

        if (isInEnrollmentRoute || isOnboardingRoute) {
            Screen.LandingScreen.route
        } else {
            startDestination?.route
        }
    }

    if (derivedStartDestination != null) {
        // Every value captured by the builder lambda is listed as a key, so a change to any of
        // them yields a new builder and the NavHost graph is rebuilt with fresh references.
        val hoistedNavGraphActions = remember<NavGraphBuilder.() -> Unit>(
            startTSPDriveDestination,
            navController,
            currentPrePassAppScaffoldState,
            tspAppState,
            appState,
            getAction,
            analyticsHelper
        ) {
            {
                tspTabsNavGraph(
                    driveStartDestination = startTSPDriveDestination,
                    navController = navController,
                    prePassAppScaffoldState = currentPrePassAppScaffoldState,
                    state = tspAppState,
                    dispatcher = ActionDispatcher(1, getAction),
                    secondDispatcher = ActionDispatcher(0, getAction)
                )
                tabsNavGraph(
                    driveStartDestination = appState.navigationState.startingByodDestination,
                    navController = navController,
                    prePassAppScaffoldState = currentPrePassAppScaffoldState,
                )
                // The primary action opens the enrollment graph with a null argument. The
                // secondary action pushes login on top of landing, so Back returns to landing.
                prePassLandingDestination(
                    primaryCallback = {
                        navController.navigate(
                            EnrollmentNavGraph(null),
                            navOptions {
                                // launchSingleTop keeps a repeated tap from stacking a second
                                // enrollment graph when it is already on top.
                                launchSingleTop = true
                            }
                        )
                    },
                    secondaryCallback = {
                        navController.navigate(Screen.Login.route)
                    }
                )
                loginDestination(currentPrePassAppScaffoldState) {
                    navController.navigate(Screen.Eula.route) {
                        // popUpTo(0) with inclusive clears the whole back stack, so EULA becomes
                        // the only entry and Back cannot reach login or landing.
                        popUpTo(0) {
                            inclusive = true
                        }
                    }
                }
                eulaDestination(currentPrePassAppScaffoldState) {
                    // The stack is cleared the same way after the EULA, leaving the tabs graph as
                    // the root.
                    navController.navigate(NavGraph.Tabs.route) {
                        popUpTo(0) {
                            inclusive = true
                        }
                    }
                }
                enrollmentNavGraph(
                    navController = navController,
                    appScaffoldState = { currentPrePassAppScaffoldState },
                    analytics = { analyticsHelper to navController.currentBackStackEntry },
                )
                // This is a nested graph routed by FirstLoginDestination that opens at
                // WelcomeToPrepassDestination; its callback moves on to login.
                navigation<FirstLoginDestination>(startDestination = WelcomeToPrepassDestination) {
                    welcomeToPrepassDestination {
                        navController.navigate(Screen.Login.route) {
                            // Single-top stops repeated callbacks from pushing duplicate login
                            // entries.
                            launchSingleTop = true
                        }
                    }
                }
            }
        }
        // Both transitions are None, so destinations switch without animation.
        NavHost(
            navController = navController,
            startDestination = derivedStartDestination,
            modifier = modifier,
            contentAlignment = Alignment.TopStart,
            enterTransition = { EnterTransition.None },
            exitTransition = { ExitTransition.None },
            builder = hoistedNavGraphActions
        )
    } else {
        // Shown only while no start route exists; it fills the space with the theme background so
        // the spinner sits centred.
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(color = PrePassTheme.colors.standard.background, shape = RectangleShape),
            contentAlignment = Alignment.Center
        ) {
            LoadingSpinner()
        }
    }
}
