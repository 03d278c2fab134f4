/*
 * Pushes one value into several Compose states at once, in one of two modes fixed by which public
 * constructor builds the object: one loads a chosen vehicle and its two expiry dates into the
 * form, the other sets the vehicle flags to false and records the denied permissions. The private
 * constructor keeps shared slots whose types differ by mode, so each branch casts them back before
 * use, and a value of the wrong type throws ClassCastException.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.vehicles.yourVehicles

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.pribedex.mobile.android.ui.app.tspstate.TspAppState
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentVehicle
import com.pribedex.mobile.app.libs.tspinterceptor.models.Permissions
import com.pribedex.mobile.app.libs.utility.MutableHoistedState
import com.pribedex.mobile.app.libs.utility.date.DateFormat
import com.pribedex.mobile.app.libs.utility.date.formatDate

class YourVehiclesStateUpdater private constructor(
    val branch: Int,
    val counter: Any?,
    val vehicleState: MutableState<*>,
    val selectedVehicle: MutableState<*>,
    val startDate: Any?,
    val endDate: Any?
) : (Any?) -> Unit {

    constructor(
        counter: MutableIntState,
        vehicleState: MutableState<*>,
        selectedVehicle: MutableState<*>,
        startDate: MutableState<*>,
        endDate: MutableState<*>
    ) : this(0, counter, vehicleState, selectedVehicle, startDate, endDate)

    /**
     * The argument order differs from the primary constructor: refresh fills counter,
     * numberOfVehicles fills startDate and appState fills endDate.
     */
    constructor(
        refresh: MutableHoistedState<Boolean>,
        numberOfVehicles: MutableHoistedState<Boolean>,
        appState: TspAppState,
        vehicleState: MutableState<*>,
        selectedVehicle: MutableState<*>
    ) : this(1, refresh, vehicleState, selectedVehicle, numberOfVehicles, appState)

    override fun invoke(value: Any?) {
        when (branch) {
            0 -> {
                val manualEnrollment = counter as MutableIntState
                val startDateState = startDate as MutableState<String>
                val endDateState = endDate as MutableState<String>
                val newVehicle = value as EnrollmentVehicle
                // Each time the empty vehicle is loaded the counter goes up by one; any other
                // vehicle leaves it unchanged.
                if (newVehicle == EnrollmentVehicle.EMPTY) manualEnrollment.intValue += 1

                val irpExpirationDate = newVehicle.irpExpirationDate
                val registrationExpirationDate = newVehicle.registrationExpirationDate

                (vehicleState as MutableState<EnrollmentVehicle>).value = newVehicle
                (selectedVehicle as MutableState<EnrollmentVehicle?>).value = newVehicle

                // startDate receives irpExpirationDate and endDate receives
                // registrationExpirationDate, each as MM_DD_YYYY text, or an empty string when the
                // date is null.
                startDateState.value = irpExpirationDate?.formatDate(DateFormat.MM_DD_YYYY).orEmpty()
                endDateState.value = registrationExpirationDate?.formatDate(DateFormat.MM_DD_YYYY).orEmpty()
            }
            else -> {
                val refresh = counter as MutableHoistedState<Boolean>
                val numberOfVehicles = startDate as MutableHoistedState<Boolean>
                val appState = endDate as TspAppState
                val permissions = value as Permissions
                (vehicleState as MutableState<Boolean?>).value = false
                refresh.update(false)
                (selectedVehicle as MutableState<Boolean?>).value = false
                numberOfVehicles.update(false)
                // The permissions are stored only after every flag has been set to false.
                appState.permissionDenied.value = permissions
            }
        }
    }
}
