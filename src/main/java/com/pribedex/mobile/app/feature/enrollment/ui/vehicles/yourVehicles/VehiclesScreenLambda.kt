/*
 * Fills a padded content slot with the vehicles screen. When either Boolean flag is true, it first
 * composes the states dialog under the "states" prefix. It then always composes the vehicle list
 * under "your_vehicles". The dialog and the list share stateE: the dialog receives it as its
 * String state and the list content receives it as stateR, so both hold the same instance.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.pribedex.mobile.app.feature.enrollment.ui.vehicles.yourVehicles

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetInformation
import com.pribedex.mobile.app.core.ui.state.LCE
import com.pribedex.mobile.app.libs.designsystem.testing.WithTestTagPrefix
import kotlinx.coroutines.CoroutineScope

internal class VehiclesScreenLambda(
    val stateA: MutableState<Boolean>,
    val stateB: MutableState<Boolean>,
    val list: List<Any>,
    val helper: AnalyticsHelper,
    val stateE: MutableState<String>,
    val lce: LCE<*, *>?,
    val list1: List<Any>,
    val information: EnrollmentFleetInformation,
    val function: Function1<Any, Unit>,
    val function1: Function0<Unit>,
    val scope: CoroutineScope,
    val sheetState: SheetState,
    val stateS: MutableState<Boolean?>,
    val intStateT: MutableIntState,
    val stateU: MutableState<String>,
    val stateV: MutableState<String>,
    val stateW: MutableState<String>,
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(contentPadding: PaddingValues) {
        // Either flag opens the same dialog. stateA goes in first, stateE second as the String,
        // and stateB last as the second flag.
        if (stateA.value || stateB.value) {
            WithTestTagPrefix(
                prefix = "states",
                content =                 StatesDialogLambda(
                    list,
                    helper,
                    stateA,
                    stateE,
                    stateB,
                )
            )
        }
        // Arguments are positional and get renamed on the way. stateS becomes stateO, intStateT
        // becomes intStateP, and stateU, stateE, stateV and stateW become stateQ through stateT in
        // that order. list goes only to the dialog, and list1 goes here.
        WithTestTagPrefix(
            prefix = "your_vehicles",
            content =             YourVehiclesContentLambda(
                contentPadding,
                lce,
                list1,
                information,
                function,
                function1,
                scope,
                sheetState,
                stateS,
                intStateT,
                stateU,
                stateE,
                stateV,
                stateW,
            )
        )
    }
}
