/*
 * Lists the two preference changes, analytics and overlay screen, and each one carries its new
 * enabled value.
 */
package com.pribedex.mobile.app.core.domain.preferences.models

sealed interface PreferenceUpdate {

    data class AnalyticsPreferenceUpdate(val enabled: Boolean) : PreferenceUpdate

    data class OverlayScreenPreferenceUpdate(val enabled: Boolean) : PreferenceUpdate
}
