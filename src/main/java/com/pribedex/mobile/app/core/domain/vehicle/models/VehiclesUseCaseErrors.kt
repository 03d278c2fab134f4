/*
 * Lifts session, repository and query validation failures into one use-case error type.
 */
package com.pribedex.mobile.app.core.domain.vehicle.models

import arrow.core.NonEmptyList
import com.pribedex.mobile.app.core.domain.session.models.SessionError

sealed class VehiclesUseCaseErrors(
    message: String? = null,
    cause: VehicleRepositoryError? = null,
) : Exception(message, cause) {

    /**
     * Passes only the session error's toString as the message, with no exception cause.
     */
    data class GetVehicleSessionFailedError(val sessionError: SessionError) :
        VehiclesUseCaseErrors(message = sessionError.toString())

    /**
     * The repository error is kept both as the field and as the exception cause.
     */
    data class UseCaseVehicleRepositoryError(override val cause: VehicleRepositoryError) :
        VehiclesUseCaseErrors(cause = cause)

    /**
     * NonEmptyList guarantees at least one validation error. The message embeds the raw query and
     * the list's string form.
     */
    data class VehicleQueryValidationFailedError(
        val query: String,
        val validationErrors: NonEmptyList<VehicleQueryValidationError>,
    ) : VehiclesUseCaseErrors(
            message = "Vehicle query validation failed for query: $query. Errors: $validationErrors",
        )
}
