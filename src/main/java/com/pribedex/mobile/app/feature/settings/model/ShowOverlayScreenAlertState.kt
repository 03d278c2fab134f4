/*
 * Holds the overlay-screen alert setting's flags: whether TSP requires it, whether the
 * draw-over-other-apps modal shows, and whether the toggle is enabled; by default only the toggle
 * is on.
 */
package com.pribedex.mobile.app.feature.settings.model

data class ShowOverlayScreenAlertState(
    val isRequiredByTSP: Boolean,
    val displayDrawOverOtherAppsModal: Boolean,
    val isToggleEnabled: Boolean,
) {
    companion object {
        val defaultState: ShowOverlayScreenAlertState = ShowOverlayScreenAlertState(
            isRequiredByTSP = false,
            displayDrawOverOtherAppsModal = false,
            isToggleEnabled = true,
        )
    }
}
