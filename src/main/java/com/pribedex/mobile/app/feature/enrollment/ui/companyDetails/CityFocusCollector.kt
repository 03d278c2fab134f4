/*
 * Handles interactions from the city text field: gaining and losing focus are sent to analytics
 * under the city_text_field key, and losing focus also sets the touched state that gates a city
 * error.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.companyDetails

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.runtime.MutableState
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.feature.enrollment.analytics.trackTextFieldFocus
import kotlinx.coroutines.flow.FlowCollector

// Reports focus changes and marks the field as touched once it loses focus.
internal class CityFocusCollector(
    private val analyticsHelper: AnalyticsHelper,
    private val touched: MutableState<Boolean>,
) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        // Press, hover and other interaction types match no branch and are ignored.
        when (value) {
            is FocusInteraction.Focus -> analyticsHelper.trackTextFieldFocus(
                "city_text_field",
                true,
            )
            is FocusInteraction.Unfocus -> {
                // Touched is set before tracking and never reset here, so one blur keeps errors
                // eligible to show.
                touched.value = true
                analyticsHelper.trackTextFieldFocus(
                    "city_text_field",
                    false,
                )
            }
        }
    }
}
