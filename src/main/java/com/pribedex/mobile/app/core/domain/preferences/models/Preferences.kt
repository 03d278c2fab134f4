/*
 * Holds a snapshot of two flags, one for analytics and one for the overlay notifier.
 */
package com.pribedex.mobile.app.core.domain.preferences.models

data class Preferences(
    val analyticsEnabled: Boolean,
    val overlayNotifierEnabled: Boolean
)
