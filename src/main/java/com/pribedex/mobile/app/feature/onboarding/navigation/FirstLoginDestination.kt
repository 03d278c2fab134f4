package com.pribedex.mobile.app.feature.onboarding.navigation

import kotlinx.serialization.Serializable

/**
 * Type-safe navigation destination for the First Login screen.
 */
@Serializable
internal object FirstLoginDestination
