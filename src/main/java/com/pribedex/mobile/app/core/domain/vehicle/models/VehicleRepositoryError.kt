/*
 * Repository failures as exceptions, either wrapping a CommonError or reporting a missing vehicle.
 */
package com.pribedex.mobile.app.core.domain.vehicle.models

import com.pribedex.mobile.app.core.domain.common.models.CommonError

sealed class VehicleRepositoryError(
    message: String? = null,
    cause: CommonError? = null,
) : Exception(message, cause) {

    data class VehicleCommonError(override val cause: CommonError) : VehicleRepositoryError(cause = cause)

    /**
     * A null id still builds a message, ending in the text null.
     */
    data class VehicleNotFoundError(val id: VehicleId?) : VehicleRepositoryError(
        message = "Vehicle not found for id: ${id?.value ?: "null"}",
    )
}
