/*
 * Passes the source's interactions to a ConfirmAccountNumberFocusCollector. The flow never
 * completes, so this suspend call returns only when the enclosing coroutine is cancelled, for
 * example when a launched effect leaves composition.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.common.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper

internal suspend fun collectConfirmAccountNumberFocus(
    interactionSource: MutableInteractionSource,
    analyticsHelper: AnalyticsHelper,
    touchedState: MutableState<Boolean>,
) {
    interactionSource.interactions.collect(
        ConfirmAccountNumberFocusCollector(
            analyticsHelper = analyticsHelper,
            touchedState = touchedState,
        ),
    )
}
