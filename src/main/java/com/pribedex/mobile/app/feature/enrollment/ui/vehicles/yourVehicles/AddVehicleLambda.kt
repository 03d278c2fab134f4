package com.pribedex.mobile.app.feature.enrollment.ui.vehicles.yourVehicles

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetInformation
import com.pribedex.mobile.app.core.ui.state.LCE
import com.pribedex.mobile.app.libs.designsystem.testing.WithTestTagPrefix

/**
 * Column-scoped content slot that forwards every captured value, unchanged and in the same order,
 * to AddVehicleContentLambda, so the argument order has to match that constructor.
 */
internal class AddVehicleLambda(
    val sheetState: SheetState,
    val lce: LCE,
    val information: EnrollmentFleetInformation,
    val function2: Function2<Any, Any, Unit>,
    val function1: Function1<Any, Unit>,
    val stateF: MutableState<Any>,
    val intStateK: MutableIntState,
    val stateN: MutableState<Any>,
    val stateO: MutableState<Any>,
    val stateP: State<Any>,
    val stateQ: State<Any>,
    val stateR: State<Any>,
    val stateS: MutableState<Any>,
    val stateT: MutableState<Any?>,
    val stateU: MutableState<Any?>,
    val stateV: MutableState<Any?>,
) : Function3<ColumnScope, Composer, Int, Unit> {

    @Composable
    override fun invoke(it: ColumnScope, composer: Composer, changed: Int) {
        // The ColumnScope receiver is not used here; the prefix adds "add_vehicle" to the test
        // tags of everything the content emits.
        WithTestTagPrefix(
            tag = "add_vehicle",
            content =             AddVehicleContentLambda(
                sheetState,
                lce,
                information,
                function2,
                function1,
                stateF,
                intStateK,
                stateN,
                stateO,
                stateP,
                stateQ,
                stateR,
                stateS,
                stateT,
                stateU,
                stateV,
            )
        )
    }
}
