/*
 * Sends every interaction from the source to an AccountNumberFocusCollector. The interactions flow
 * of a MutableInteractionSource does not complete on its own, so this call suspends until the
 * caller's coroutine is cancelled.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.common.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper

internal suspend fun collectAccountNumberFocus(
    interactionSource: MutableInteractionSource,
    analyticsHelper: AnalyticsHelper,
    touchedState: MutableState<Boolean>,
) {
    interactionSource.interactions.collect(
        AccountNumberFocusCollector(
            analyticsHelper = analyticsHelper,
            touchedState = touchedState,
        ),
    )
}
