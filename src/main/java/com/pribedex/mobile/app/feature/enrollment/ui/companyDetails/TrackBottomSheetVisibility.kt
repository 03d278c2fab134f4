/*
 * Logs the visibility of the provide_ifta_details bottom sheet, but only while the visible flag is
 * true. The value sent is whether the sheet's current value is Expanded, so a hidden or partially
 * expanded sheet reports false.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.pribedex.mobile.app.feature.enrollment.ui.companyDetails

import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.MutableState

import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.feature.enrollment.analytics.trackBottomSheetVisibility

private suspend fun trackBottomSheetVisibility(
    analyticsHelper: AnalyticsHelper,
    iftaAccountSheetState: SheetState,
    visible: MutableState<Boolean>
) {
    if (visible.value) {
        analyticsHelper.trackBottomSheetVisibility(
            name = "provide_ifta_details",
            visible = iftaAccountSheetState.currentValue == SheetValue.Expanded
        )
    }
}
