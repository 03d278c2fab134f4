/*
 * Checks one vehicle entry against the fleet's travel type and collects every missing or
 * inconsistent field into a list instead of stopping at the first. The common field checks always
 * run. The IRP checks run only for interstate fleets. The attached document is checked last
 * through the injected file selector validator.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.usecases.vehicles

import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetInformation
import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetTravelTypes
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentAddVehiclesFormValidationError.EnrollmentCommonVehicleFormError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentAddVehiclesFormValidationError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentAddVehiclesFormValidationError.EnrollmentInterstateVehicleFormError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentVehicle
import com.pribedex.mobile.app.core.domain.fileselector.FileSelectorValidationUseCase
import com.pribedex.mobile.app.core.models.FileType
import javax.inject.Inject

/**
 * It validates the vehicle information that the user enters in the add vehicle screen
 */
class ValidateAddVehicleFormFilledOutUseCase @Inject constructor(
    private val fileSelectorValidator: FileSelectorValidationUseCase,
) {
    /** An empty result means the form is filled out; interstate fleets also need the IRP fields and the cab card. */
    operator fun invoke(
        vehicle: EnrollmentVehicle,
        fleetInformation: EnrollmentFleetInformation,
    ): List<EnrollmentAddVehiclesFormValidationError> = buildList {
        if (vehicle.vehicleId.isBlank()) add(EnrollmentCommonVehicleFormError.VehicleIdError())
        if (vehicle.plate.isBlank()) add(EnrollmentCommonVehicleFormError.PlateError())
        if (vehicle.state.isBlank()) add(EnrollmentCommonVehicleFormError.PlateStateError())
        // Zero and negative weights both fail; for example, a declaredWeight of 0 adds
        // DeclaredWeightError.
        if (vehicle.declaredWeight <= 0) add(EnrollmentCommonVehicleFormError.DeclaredWeightError())
        val interstate = fleetInformation.travelType == EnrollmentFleetTravelTypes.INTERSTATE
        if (interstate) {
            if (vehicle.irpNumber.isBlank()) add(EnrollmentInterstateVehicleFormError.IrpNumberError())
            // The mismatch check runs only when irpState is filled in, so a blank IRP state yields
            // one error, not two. For example, irpState "A" with state "B" adds
            // MismatchedStatesError.
            if (vehicle.irpState.isBlank()) add(EnrollmentInterstateVehicleFormError.IrpStateError())
            else if (vehicle.irpState != vehicle.state) add(EnrollmentInterstateVehicleFormError.MismatchedStatesError())
        }
        // Interstate fleets have their cab card checked and all others their registration, and
        // only JPEG, PNG and PDF are accepted. A non-null result from validate adds its message as
        // a FileSelectorError, with null as the second argument.
        fileSelectorValidator.validate(
            if (interstate) vehicle.cabCard else vehicle.registration,
            listOf(FileType.JPEG, FileType.PNG, FileType.PDF)
        )?.let { add(EnrollmentCommonVehicleFormError.FileSelectorError(it.message, null)) }
    }
}
