/*
 * Serializable object used as the type-safe navigation route for the Welcome to PrePass screen.
 */
package com.pribedex.mobile.app.feature.onboarding.ui.welcometoprepass.routing

import kotlinx.serialization.Serializable

@Serializable
internal object WelcomeToPrepassDestination
