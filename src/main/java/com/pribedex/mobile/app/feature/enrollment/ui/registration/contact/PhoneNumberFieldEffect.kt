/*
 * Starts a coroutine that lasts while this composable stays in composition with the same
 * interactionSource. The coroutine passes each interaction the source emits to a
 * PhoneNumberFocusCollector built with the analytics helper. A new source cancels the collection
 * and starts a new one.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.registration.contact

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper

@Composable
internal fun PhoneNumberFieldEffect(
    interactionSource: MutableInteractionSource,
    analyticsHelper: AnalyticsHelper,
) {
    LaunchedEffect(interactionSource) {
        interactionSource.interactions.collect(
            PhoneNumberFocusCollector(
                analyticsHelper
            )
        )
    }
}
