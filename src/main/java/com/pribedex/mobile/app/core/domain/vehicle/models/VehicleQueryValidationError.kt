/*
 * Errors from validating a vehicle query; invalidCharacters is nullable, so it may be absent.
 */
package com.pribedex.mobile.app.core.domain.vehicle.models

sealed class VehicleQueryValidationError : Exception() {

    data class VehicleQueryInvalidCharacters(val invalidCharacters: String?) :
        VehicleQueryValidationError()
}
