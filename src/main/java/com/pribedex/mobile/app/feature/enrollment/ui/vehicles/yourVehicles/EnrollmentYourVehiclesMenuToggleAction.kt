package com.pribedex.mobile.app.feature.enrollment.ui.vehicles.yourVehicles

import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.feature.enrollment.analytics.trackMenuToggle

/**
 * Reports whether the "state" menu is open. Fires only while [visible] is set; the menu counts as
 * open when either of the two flags is set.
 */
internal class EnrollmentYourVehiclesMenuToggleAction(
    private val analytics: AnalyticsHelper,
    private val visible: androidx.compose.runtime.MutableState<Boolean>,
    private val firstFlag: androidx.compose.runtime.MutableState<Boolean>,
    private val secondFlag: androidx.compose.runtime.MutableState<Boolean>,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // While visible is false no event is sent, even if a flag is set.
        if (visible.value) {
            // Open if either flag is set: true plus false reports open, and only false plus false
            // reports closed.
            val isSheetExpanded = firstFlag.value || secondFlag.value
            analytics.trackMenuToggle(menuName = "state", isOpen = isSheetExpanded)
        }
    }
}
