/*
 * Models the ways a vehicle enrollment operation can fail as a sealed interface, so a when over it
 * can cover all four cases.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles

import com.pribedex.mobile.app.core.domain.common.models.CommonError

sealed interface EnrollmentVehicleError {
    data class EnrollmentVehicleCommonError(val value: CommonError) : EnrollmentVehicleError
    /**
     * Carries no payload, so it is a single shared object.
     */
    data object EnrollmentVehicleNotFoundError : EnrollmentVehicleError
    data class EnrollmentVehicleUnknownError(val value: CommonError.UnknownError): EnrollmentVehicleError
    data class EnrollmentVehicleAlreadyTakenError(val value: CommonError.HttpError): EnrollmentVehicleError
}
