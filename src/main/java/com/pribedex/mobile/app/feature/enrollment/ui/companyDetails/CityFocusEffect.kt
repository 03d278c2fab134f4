/*
 * Feeds every interaction from the city field's source into a CityFocusCollector; collect suspends
 * while collecting, so the calling coroutine stays busy until the flow ends or is cancelled.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.companyDetails

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper

private suspend fun collectCityFocus(
    interactionSource: MutableInteractionSource,
    analyticsHelper: AnalyticsHelper,
    touched: MutableState<Boolean>,
) {
    interactionSource.interactions.collect(CityFocusCollector(analyticsHelper, touched))
}
