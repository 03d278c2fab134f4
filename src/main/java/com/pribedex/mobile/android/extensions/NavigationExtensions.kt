/*
 * Maps a navigation back stack entry to an analytics screen tag, and decides whether an entry
 * counts as the home of its bottom-bar graph. getScreenTag tests route patterns in a fixed order
 * and returns the tag of the first match, or null when none match. isDriveNavHomeRoute climbs
 * parent graphs to the nearest bottom-bar graph and compares against that graph's start
 * destination. Both functions accept a null receiver.
 */
package com.pribedex.mobile.android.extensions

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraph.Companion.findStartDestination

import com.pribedex.mobile.android.constants.CommonScreenTag
import com.pribedex.mobile.app.core.analytics.common.recorder.ScreenTag
import com.pribedex.mobile.app.core.ui.components.navigation.Screen
import com.pribedex.mobile.app.core.ui.components.navigation.NavGraph as AppNavGraph
import com.pribedex.mobile.app.core.ui.extensions.matchesRoute
import com.pribedex.mobile.app.feature.enrollment.analytics.EnrollmentScreenTag
import com.pribedex.mobile.app.feature.onboarding.analytics.OnboardingScreenTags
import com.pribedex.mobile.app.feature.onboarding.extensions.isOnboardingEntry

/**
 * The branches are tested top to bottom and the first true one wins, so an earlier pattern shadows
 * any later one that also matches.
 */
fun NavBackStackEntry?.getScreenTag(): ScreenTag? {
    val isUserProfileScreen =
        this.matchesRoute("profile_destination_route") || this.matchesRoute("tsp_profile_destination_route")
    val isSettingsScreen =
        this.matchesRoute(Screen.Settings.route) || this.matchesRoute(Screen.TspSettings.route)
    // Auth failure, VIN not found, permission denied and drive permissions all report the same
    // loading tag.
    val isLoadingScreen = this.matchesRoute(Screen.TspLoading.route) || this.matchesRoute(
        Screen.TspAuthFailed.route
    ) || this.matchesRoute(Screen.VinNotFound.route) || this.matchesRoute(
        Screen.TspPermissionDenied.route
    ) || this.matchesRoute(Screen.TspDrivePermissions.route)
    return when {
        // The infix or evaluates both route checks, unlike ||, but gives the same result.
        this.matchesRoute("current_vehicle_destination_route") or this.matchesRoute("tsp_current_vehicle_destination_route") -> CommonScreenTag.CurrentVehicleScreen

        // Drive mode compares the raw route string case-insensitively instead of going through
        // matchesRoute.
        this?.destination?.route.equals(Screen.DriveMode.route, true)
                or this?.destination?.route.equals(Screen.TspDriveMode.route, true) -> CommonScreenTag.DriveModeScreen

        this.matchesRoute(Screen.Eula.route) -> CommonScreenTag.EulaScreen

        this.matchesRoute(Screen.Login.route) -> CommonScreenTag.LoginScreen

        this.matchesRoute(Screen.LandingScreen.route) -> CommonScreenTag.WelcomeScreen

        isUserProfileScreen -> CommonScreenTag.UserProfileScreen

        this.matchesRoute("select_vehicle_destination_route") -> CommonScreenTag.SelectVehicleScreen

        isSettingsScreen -> CommonScreenTag.SettingsScreen

        isLoadingScreen -> CommonScreenTag.TspLoadingScreen

        this.matchesRoute("EnrollmentPricingRoute") -> EnrollmentScreenTag.ServicesAndPricingScreen
        this.matchesRoute("EnrollmentContactRoute") -> EnrollmentScreenTag.TellUsAboutYourSelfScreen
        this.matchesRoute("EnrollmentFleetRoute") -> EnrollmentScreenTag.TellUsAboutYourFleetScreen
        this.matchesRoute("EnrollmentSendVerificationRoute") -> EnrollmentScreenTag.SendVerificationScreen
        this.matchesRoute("EnterVerificationRoute") -> EnrollmentScreenTag.EnterVerificationScreen
        this.matchesRoute("EnrollmentPasswordRoute") -> EnrollmentScreenTag.PasswordScreen
        this.matchesRoute("EnrollmentLoginRoute") -> EnrollmentScreenTag.LoginScreen
        this.matchesRoute("EnrollmentCompanyDetailsRoute") -> EnrollmentScreenTag.CompanyDetailsScreen
        this.matchesRoute("EnrollmentImportVehiclesRoute") -> EnrollmentScreenTag.ImportVehiclesScreen
        this.matchesRoute("EnrollmentYourVehiclesRoute") -> EnrollmentScreenTag.YourVehiclesScreen
        this.matchesRoute("EnrollmentPaymentMethodRoute") -> EnrollmentScreenTag.AddPaymentMethodScreen
        this.matchesRoute("EnrollmentConfirmationDestination") -> EnrollmentScreenTag.ReviewSignUpScreen

        // Onboarding is checked last, so any explicit route above takes precedence; a null entry
        // gives false through the == true comparison.
        this?.isOnboardingEntry() == true -> OnboardingScreenTags.WelcomeToPrePassOnboardingScreen

        else -> null
    }
}

/**
 * Returns true when the entry is the start destination of its enclosing bottom-bar graph, or when
 * that graph starts at DriveNavHome, whatever the current route.
 */
fun NavBackStackEntry?.isDriveNavHomeRoute(): Boolean {
    val currentRoute = this?.destination?.route

    // Walk up the parents until reaching the enclosing bottom navigation bar graph
    var navBarGraph = this?.destination?.parent
    // Stops at the first ancestor whose route is one of the six bar graphs; if none is found the
    // loop ends at null.
    while (navBarGraph != null
        && navBarGraph.route != AppNavGraph.NavBarNavGraph.Drive.route
        && navBarGraph.route != AppNavGraph.NavBarNavGraph.TspDrive.route
        && navBarGraph.route != AppNavGraph.NavBarNavGraph.Profile.route
        && navBarGraph.route != AppNavGraph.NavBarNavGraph.TspProfile.route
        && navBarGraph.route != AppNavGraph.NavBarNavGraph.Settings.route
        && navBarGraph.route != AppNavGraph.NavBarNavGraph.TspSettings.route
    ) {
        navBarGraph = navBarGraph.parent
    }

    // runCatching turns any exception from findStartDestination into null, the same result as
    // having no bar graph.
    val noBottomNavStartRoute = navBarGraph
        ?.runCatching { findStartDestination() }
        ?.getOrNull()
        ?.route


    // With a null entry both sides are null, so the first comparison is true.
    return currentRoute == noBottomNavStartRoute || noBottomNavStartRoute == Screen.DriveNavHome.route
}
