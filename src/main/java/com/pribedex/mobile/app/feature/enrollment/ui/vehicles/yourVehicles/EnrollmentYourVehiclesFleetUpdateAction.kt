package com.pribedex.mobile.app.feature.enrollment.ui.vehicles.yourVehicles

import com.pribedex.mobile.app.core.ui.state.LCE
import com.pribedex.mobile.app.libs.utility.date.DateFormat
import com.pribedex.mobile.app.libs.utility.date.parseDate
import com.pribedex.mobile.app.libs.utility.date.toDate

/**
 * When [lce] holds Content, parses the two date inputs (`MM_DD_YYYY`) into the vehicle's
 * `irpExpirationDate` / `registrationExpirationDate`, keeping the current dates where an input does
 * not parse. If an existing vehicle is being edited it is replaced by the new one and the edit is
 * cleared; otherwise the new vehicle is added.
 */
internal class EnrollmentYourVehiclesFleetUpdateAction(
    private val lce: com.pribedex.mobile.app.core.ui.state.LCE<*, *>,
    private val onUpdate: (com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentVehicle, com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentVehicle) -> Unit,
    private val onAdd: (com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentVehicle) -> Unit,
    private val expirationInput: androidx.compose.runtime.MutableState<String>,
    private val registrationInput: androidx.compose.runtime.MutableState<String>,
    private val vehicleState: androidx.compose.runtime.MutableState<com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentVehicle>,
    private val editingVehicle: androidx.compose.runtime.MutableState<com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentVehicle>,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // lce is a plain value fixed at construction, so this checks the state as it was then, not
        // the current one.
        if (lce is LCE.Content) {
            // Where parseDate returns null the whole chain is null, and the copy below keeps the
            // vehicle's existing date.
            val expirationDate = parseDate(expirationInput.value, DateFormat.MM_DD_YYYY)?.toDate()
            val registrationDate = parseDate(registrationInput.value, DateFormat.MM_DD_YYYY)?.toDate()

            // Only the two dates change; every other field is taken from vehicleState as it
            // stands.
            val newVehicle = vehicleState.value.copy(
                irpExpirationDate = expirationDate ?: vehicleState.value.irpExpirationDate,
                registrationExpirationDate = registrationDate ?: vehicleState.value.registrationExpirationDate,
            )

            // EMPTY means no vehicle is being edited; any other value is the old vehicle that
            // onUpdate replaces.
            if (editingVehicle.value != com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentVehicle.EMPTY) {
                onUpdate(editingVehicle.value, newVehicle)
                // Cleared after the update, so the next save adds a vehicle instead of replacing
                // this one again.
                editingVehicle.value = com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentVehicle.EMPTY
            } else {
                onAdd(newVehicle)
            }
        }
    }
}
