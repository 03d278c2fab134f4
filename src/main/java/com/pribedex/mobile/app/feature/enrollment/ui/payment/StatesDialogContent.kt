/*
 * Renders the state/province picker from the given list and routes each pick to a
 * StateSelectedHandler. That handler gets the analytics helper, the shared address state and the
 * menu-expanded flag, so a selection can update the address and the menu together.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.payment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.domain.enrollment.common.models.Address
import com.pribedex.mobile.app.core.data.util.statesProvinces.StatesProvinces
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.StatesDialogSelectionBox

internal class StatesDialogContent(
    private val states: List<StatesProvinces>,
    private val analyticsHelper: AnalyticsHelper,
    private val addressState: MutableState<Address>,
    private val stateMenuExpanded: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        StatesDialogSelectionBox(
            statesList = states,
            onClick = remember(analyticsHelper) {
                // Remembered with analyticsHelper as the only key, so the handler is rebuilt only
                // when that helper changes.
                StateSelectedHandler(analyticsHelper, addressState, stateMenuExpanded)
            },
        )
    }
}
