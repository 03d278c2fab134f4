/*
 * Logs the state menu toggle while the visible flag is true, and sends nothing otherwise.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.companyDetails

import androidx.compose.runtime.MutableState

import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.feature.enrollment.analytics.trackMenuToggle

private suspend fun trackStateToggle(
    analyticsHelper: AnalyticsHelper,
    visible: MutableState<Boolean>,
    ibp: MutableState<Boolean>,
    ifta: MutableState<Boolean>
) {
    if (visible.value) {
        // Reports on when either switch is on: ibp false with ifta true sends true, and only both
        // false sends false.
        val switchState = ibp.value || ifta.value
        analyticsHelper.trackMenuToggle("state", switchState)
    }
}
