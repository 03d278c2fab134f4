/*
 * Sends a bottom-sheet visibility analytics event named add_new_vehicle, but only when invoked
 * while the visible flag is set.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.pribedex.mobile.app.feature.enrollment.ui.vehicles.yourVehicles

import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.feature.enrollment.analytics.trackBottomSheetVisibility

/**
 * Reports whether the add-vehicle bottom sheet is expanded. Fires only while [visible] is set.
 */
internal class EnrollmentYourVehiclesSheetVisibilityAction(
    private val analytics: AnalyticsHelper,
    private val sheetState: androidx.compose.material3.SheetState,
    private val visible: androidx.compose.runtime.MutableState<Boolean>,
) : suspend () -> Unit {
    override suspend fun invoke() {
        if (visible.value) {
            // Only the settled Expanded value counts, so Hidden and PartiallyExpanded both report
            // false. During an animation, currentValue still holds the state the sheet is leaving.
            val isSheetExpanded = sheetState.currentValue == androidx.compose.material3.SheetValue.Expanded
            analytics.trackBottomSheetVisibility(name = "add_new_vehicle", visible = isSheetExpanded)
        }
    }
}
