/*
 * Starts collecting a field's focus interactions into GivenNameFocusCollector for analytics while
 * the composable stays in composition.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.registration.contact

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper

@Composable
private fun GivenNameFocusEffect(
    interactionSource: MutableInteractionSource,
    analyticsHelper: AnalyticsHelper,
) {
    // Keyed on the source: passing a new one cancels the old collection and starts a new one, and
    // leaving composition cancels it.
    LaunchedEffect(interactionSource) {
        // collect suspends for the effect's whole lifetime.
        interactionSource.interactions.collect(
            GivenNameFocusCollector(analyticsHelper),
        )
    }
}
