/*
 * Groups vehicle form validation failures under one sealed Exception root. The root splits into
 * errors that any vehicle form can raise and errors that only interstate forms raise. Matching on
 * either inner sealed class lets a caller handle that whole group at once.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles

sealed class EnrollmentAddVehiclesFormValidationError(
    message: String?,
    cause: Throwable?
) : Exception(message, cause) {

    sealed class EnrollmentCommonVehicleFormError(
        message: String?,
        cause: Throwable?
    ) : EnrollmentAddVehiclesFormValidationError(message, cause) {
        class PlateStateError : EnrollmentCommonVehicleFormError(
            message = "Invalid State", cause = null
        )

        class VehicleIdError : EnrollmentCommonVehicleFormError(
            message = "Invalid Vehicle Id", cause = null
        )

        class PlateError : EnrollmentCommonVehicleFormError(
            message = "Invalid Plate", cause = null
        )

        class DeclaredWeightError : EnrollmentCommonVehicleFormError(
            message = "Invalid Weight", cause = null
        )
        /**
         * Nested in the common group but extends the outer root directly, so a check for
         * EnrollmentCommonVehicleFormError does not match it. It alone takes its message and cause
         * from the caller.
         */
        class FileSelectorError(
            message: String?,
            cause: Throwable?) : EnrollmentAddVehiclesFormValidationError(
            message = message, cause = cause
        )
    }

    sealed class EnrollmentInterstateVehicleFormError(
        message: String?,
        cause: Throwable?
    ) : EnrollmentAddVehiclesFormValidationError(message, cause) {
        class IrpNumberError : EnrollmentInterstateVehicleFormError(
            message = "Invalid IRP", cause = null
        )

        class IrpStateError : EnrollmentInterstateVehicleFormError(
            message = "Invalid State", cause = null
        )

        class MismatchedStatesError : EnrollmentInterstateVehicleFormError(
            message = "IRP and Plate States must match.", cause = null
        )
    }
}
