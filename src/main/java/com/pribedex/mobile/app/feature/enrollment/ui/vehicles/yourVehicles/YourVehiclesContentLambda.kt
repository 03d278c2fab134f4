/*
 * Builds the vehicle list for the screen's content slot. invoke remembers two callbacks: a
 * YourVehiclesSheetStateLambda over function1, the scope, the sheet state and stateO, and a
 * YourVehiclesStateUpdater over the int state and the four String states.
 * renderYourVehiclesContent then casts the load state, filters the list and hands everything to
 * YourVehiclesContent.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.pribedex.mobile.app.feature.enrollment.ui.vehicles.yourVehicles

import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentVehicle
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetInformation
import com.pribedex.mobile.app.core.ui.state.LCE
import kotlinx.coroutines.CoroutineScope

internal class YourVehiclesContentLambda(
    val paddingValues: PaddingValues,
    val lce: LCE<*, *>?,
    val list: List<Any>,
    val information: EnrollmentFleetInformation,
    val function: Function1<Any, Unit>,
    val function1: Function0<Unit>,
    val scope: CoroutineScope,
    val sheetState: SheetState,
    val stateO: MutableState<Boolean?>,
    val intStateP: MutableIntState,
    val stateQ: MutableState<String>,
    val stateR: MutableState<String>,
    val stateS: MutableState<String>,
    val stateT: MutableState<String>,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {

        // Rebuilt only when function1, scope or sheetState changes identity. stateO is not a key,
        // so the first stateO stays captured until one of those three changes.
        val function12: Function1<Any, Unit> = remember(function1, scope, sheetState) {
            YourVehiclesSheetStateLambda(
                function1,
                scope,
                sheetState,
                stateO,
            )
        }

        // With no keys, this is built once for as long as it stays in the composition, keeping the
        // first call's state objects even if later calls pass others.
        val function2: Function1<Any, Unit> = remember {
            YourVehiclesStateUpdater(
                intStateP,
                stateQ,
                stateR,
                stateS,
                stateT,
            )
        }

        // function handles deletes, the sheet callback opens the sheet, and the updater handles
        // vehicle selection. Entries that are not EnrollmentVehicle are dropped.
        renderYourVehiclesContent(
            paddingValues = paddingValues,
            lce = lce,
            data = list,
            information = information,
            dataCallback = function,
            callback = function12,
            stateDispatcher = function2,
        )
    }
}

/** The vehicle list of the screen, fed from this slot's loosely typed captures. */
@Suppress("UNCHECKED_CAST")
@Composable
private fun renderYourVehiclesContent(
    paddingValues: PaddingValues,
    lce: LCE<*, *>?,
    data: List<Any>,
    information: EnrollmentFleetInformation,
    dataCallback: (Any) -> Unit,
    callback: (Any) -> Unit,
    stateDispatcher: (Any) -> Unit,
) = YourVehiclesContent(
    available = paddingValues,
    lce = lce as LCE<EnrollmentError, Unit>?,
    vehicles = data.filterIsInstance<EnrollmentVehicle>(),
    information = information,
    onDeleteClick = dataCallback,
    onOpenSheet = callback,
    onSelectVehicle = stateDispatcher,
)
