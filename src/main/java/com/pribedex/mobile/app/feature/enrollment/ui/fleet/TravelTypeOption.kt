/*
 * Binds one travel type to a selectable option. The option counts as selected when the fleet
 * information's travel type equals this type. Its label comes from TravelTypeOptionText. A click
 * first records the analytics event and then calls onSelect with the type.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.fleet

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetInformation
import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetTravelTypes

internal class TravelTypeOption(
    private val information: EnrollmentFleetInformation,
    private val types: EnrollmentFleetTravelTypes,
    private val enabled: Boolean,
    private val onSelect: (EnrollmentFleetTravelTypes) -> Unit,
    private val analytics: AnalyticsHelper,
    private val scope: FlowRowScope,
) : @Composable (() -> Unit) {
    @Composable
    override operator fun invoke() {
        // The named arguments resolve to a TravelTypeOption composable function, not this class's
        // constructor. Keying remember on onSelect, types and analytics keeps the same click
        // lambda until one of them changes.
        TravelTypeOption(
            enabled = enabled,
            selected = information.travelType == types,
            content = TravelTypeOptionText(scope, types),
            onClick = remember(onSelect, types, analytics) { { analytics.trackTravelTypeSelected(types); onSelect(types) } },
        )
    }
}
