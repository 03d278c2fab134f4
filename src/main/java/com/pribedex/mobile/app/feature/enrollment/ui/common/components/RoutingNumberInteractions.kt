/*
 * Suspends while feeding every interaction from the source to a RoutingNumberInteractionCollector,
 * and returns only when the flow ends or the caller's coroutine is cancelled.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.common.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper

internal suspend fun collectRoutingNumberInteractions(
    source: MutableInteractionSource,
    helper: AnalyticsHelper,
    touched: MutableState<Boolean>
) {
    source.interactions.collect(RoutingNumberInteractionCollector(helper, touched))
}
