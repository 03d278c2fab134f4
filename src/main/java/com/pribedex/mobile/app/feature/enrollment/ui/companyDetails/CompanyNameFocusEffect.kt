/*
 * Attaches a CompanyNameFocusCollector to the field's interaction flow; the call suspends while
 * collecting, so it belongs in a coroutine that lives as long as the field.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.companyDetails

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper

private suspend fun collectCompanyNameFocus(
    interactionSource: MutableInteractionSource,
    analyticsHelper: AnalyticsHelper,
    touched: MutableState<Boolean>,
) {
    interactionSource.interactions.collect(CompanyNameFocusCollector(analyticsHelper, touched))
}
