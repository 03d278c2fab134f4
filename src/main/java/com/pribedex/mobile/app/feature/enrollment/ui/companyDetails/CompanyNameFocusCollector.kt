/*
 * Turns company name field interactions into analytics focus events under the
 * company_name_text_field key and flags the field touched when it loses focus.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.companyDetails

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.runtime.MutableState
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.feature.enrollment.analytics.trackTextFieldFocus
import kotlinx.coroutines.flow.FlowCollector

// Reports focus changes and marks the field as touched once it loses focus.
internal class CompanyNameFocusCollector(
    private val analyticsHelper: AnalyticsHelper,
    private val touched: MutableState<Boolean>,
) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        // Only Focus and Unfocus have branches; other interactions fall through silently.
        when (value) {
            is FocusInteraction.Focus ->
                analyticsHelper.trackTextFieldFocus("company_name_text_field", true)
            is FocusInteraction.Unfocus -> {
                // The flag stays true afterward, so the error text can appear from this point on.
                touched.value = true
                analyticsHelper.trackTextFieldFocus("company_name_text_field", false)
            }
        }
    }
}
