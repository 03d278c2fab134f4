/*
 * Logs the billing address sheet's visibility to analytics, but only while visibleState is true.
 * The sheet counts as visible only when it is fully Expanded, so a hidden or partially expanded
 * sheet is logged as not visible.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.pribedex.mobile.app.feature.enrollment.ui.payment

import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.MutableState
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.feature.enrollment.analytics.trackBottomSheetVisibility

internal fun trackBillingAddressSheetVisibility(
    analyticsHelper: AnalyticsHelper,
    sheetState: SheetState,
    visibleState: MutableState<Boolean>,
) {
    if (visibleState.value) {
        trackBottomSheetVisibility(
            analyticsHelper = analyticsHelper,
            sheetName = "billing_address_information",
            isVisible = sheetState.currentValue == SheetValue.Expanded,
        )
    }
}
