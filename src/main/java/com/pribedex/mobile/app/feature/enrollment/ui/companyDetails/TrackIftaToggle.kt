/*
 * Logs the ifta menu toggle with the switch's current value, and sends nothing while the visible
 * flag is false.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.companyDetails

import androidx.compose.runtime.MutableState

import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.feature.enrollment.analytics.trackMenuToggle

private suspend fun trackIftaToggle(
    analyticsHelper: AnalyticsHelper,
    visible: MutableState<Boolean>,
    ifta: MutableState<Boolean>
) {
    if (visible.value) {
        analyticsHelper.trackMenuToggle("ifta", ifta.value)
    }
}
