/*
 * Renders the add-vehicle form inside a column slot. AddVehicleLambda receives the ColumnScope
 * call, places everything under the "add_vehicle" test-tag prefix, and hands the same sixteen
 * captured values to AddVehicleContentLambda. That class casts each value to the type
 * AddVehicleForm declares and passes it on by name. No state is held here beyond the captured
 * references, so the caller and the form work on the very same state instances.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.pribedex.mobile.app.feature.enrollment.ui.vehicles.yourVehicles

import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentVehicleError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentVehicle
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentDecodedVinInformation
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentAddVehiclesFormValidationError
import com.pribedex.mobile.app.core.domain.common.models.date.DateError
import com.pribedex.mobile.app.feature.enrollment.ui.vehicles.common.AddVehicleForm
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

internal class AddVehicleLambda(
    val sheetState: SheetState,
    val lce: LCE<*, *>?,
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
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(it: ColumnScope) {
        // The ColumnScope argument it is not used. Every call of invoke builds a new
        // AddVehicleContentLambda, but that object only wraps the same references.
        WithTestTagPrefix(
            prefix = "add_vehicle",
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

/** The add-vehicle form for the values [AddVehicleLambda] captured, in the same order. */
@Suppress("UNCHECKED_CAST")
internal class AddVehicleContentLambda(
    val sheetState: SheetState,
    val lce: LCE<*, *>?,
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
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // These casts are unchecked, so each captured value must already hold the type named here,
        // and a mismatch shows up only where AddVehicleForm uses it. For example, function2 is
        // declared to return Unit but is read as a validator returning a list of
        // EnrollmentAddVehiclesFormValidationError. Likewise stateT, stateU and stateV are
        // nullable Any but are read as the Boolean flags of the three pickers.
        AddVehicleForm(
            sheetState = sheetState,
            vinInfoState = lce as LCE<EnrollmentVehicleError, EnrollmentDecodedVinInformation>?,
            fleetInfo = information,
            validateVehicle = function2 as (EnrollmentVehicle, EnrollmentFleetInformation) -> List<EnrollmentAddVehiclesFormValidationError>,
            checkVinValidity = function1,
            originalVehicle = stateF as MutableState<EnrollmentVehicle>,
            selectedIndex = intStateK,
            currentVehicle = stateN as MutableState<EnrollmentVehicle>,
            interstateDate = stateO as MutableState<String>,
            formErrors = stateP as State<List<EnrollmentAddVehiclesFormValidationError>>,
            interstateDateError = stateQ as State<DateError?>,
            intrastateDateError = stateR as State<DateError?>,
            intrastateDate = stateS as MutableState<String>,
            showDatePicker = stateT as MutableState<Boolean>,
            showPlateStatePicker = stateU as MutableState<Boolean>,
            showIrpStatePicker = stateV as MutableState<Boolean>,
        )
    }
}
