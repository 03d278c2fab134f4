/*
 * Reports true when matchesRoute accepts this back-stack entry as either the First Login or
 * Welcome to PrePass route.
 */
package com.pribedex.mobile.app.feature.onboarding.extensions

import androidx.navigation.NavBackStackEntry
import com.pribedex.mobile.app.core.ui.extensions.matchesRoute

fun NavBackStackEntry.isOnboardingEntry(): Boolean =
    matchesRoute("FirstLoginDestination") || matchesRoute("WelcomeToPrepassDestination")
