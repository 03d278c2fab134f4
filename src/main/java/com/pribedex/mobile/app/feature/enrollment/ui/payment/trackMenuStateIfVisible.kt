/*
 * Logs whether the state menu is open, under the menu name "state", but only while visibleState is
 * true. When visibleState is false, nothing is logged, whatever menuExpanded holds.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.payment

import androidx.compose.runtime.MutableState
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.feature.enrollment.analytics.trackMenuToggle

internal fun trackMenuStateIfVisible(
    analyticsHelper: AnalyticsHelper,
    visibleState: MutableState<Boolean>,
    menuExpanded: MutableState<Boolean>,
) {
    if (visibleState.value) {
        trackMenuToggle(
            analyticsHelper = analyticsHelper,
            menuName = "state",
            isOpen = menuExpanded.value,
        )
    }
}
