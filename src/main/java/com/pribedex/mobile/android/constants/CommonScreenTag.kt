/*
 * Each data object is a single instance that passes a fixed snake_case name to ScreenTag, so tags
 * compare by identity and the name is what analytics records.
 */
package com.pribedex.mobile.android.constants

import com.pribedex.mobile.app.core.analytics.common.recorder.ScreenTag

/**
 * Tags of the app's own screens, reported as the current analytics screen.
 */
sealed class CommonScreenTag(name: String) : ScreenTag(name) {

    data object CurrentVehicleScreen : CommonScreenTag("current_vehicle_screen")

    data object DriveModeScreen : CommonScreenTag("drive_mode_screen")

    data object EulaScreen : CommonScreenTag("eula_screen")

    /**
     * Also set by TagB2CScreenActivityLifecycleCallbacks each time MSAL's sign-in activity
     * resumes.
     */
    data object LoginScreen : CommonScreenTag("login_screen")

    data object SelectVehicleScreen : CommonScreenTag("select_vehicle_screen")

    data object SettingsScreen : CommonScreenTag("settings_screen")

    data object TspLoadingScreen : CommonScreenTag("tsp_loading_screen")

    data object UserProfileScreen : CommonScreenTag("user_profile_screen")

    data object WelcomeScreen : CommonScreenTag("welcome_screen")
}
