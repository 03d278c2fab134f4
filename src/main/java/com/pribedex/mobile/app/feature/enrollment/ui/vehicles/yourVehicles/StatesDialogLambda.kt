/*
 * Shows the state and province picker. It keeps only the StatesProvinces entries of the list and
 * sends clicks to a remembered YourVehiclesSheetStateLambda built from the helper and the three
 * states.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.vehicles.yourVehicles

import com.pribedex.mobile.app.core.data.util.statesProvinces.StatesProvinces
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.StatesDialogSelectionBox

internal class StatesDialogLambda(
    val list: List<Any>,
    val helper: AnalyticsHelper,
    val stateA: MutableState<Boolean>,
    val stateD: MutableState<String>,
    val stateE: MutableState<Boolean>,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {

        // The only key is helper, so while the same helper is passed, the first callback and the
        // states it captured are reused.
        val function1: Function1<Any, Unit> = remember(helper) {
            YourVehiclesSheetStateLambda(
                helper,
                stateA,
                stateD,
                stateE,
            )
        }

        // Elements of other types are dropped, so a list holding none of them gives an empty box.
        StatesDialogSelectionBox(
            statesList = list.filterIsInstance<StatesProvinces>(),
            onClick = function1,
        )
    }
}
