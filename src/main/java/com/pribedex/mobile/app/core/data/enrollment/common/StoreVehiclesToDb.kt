/*
 * Moves the vehicle write onto the repository's dispatcher and suspends until it finishes.
 */
package com.pribedex.mobile.app.core.data.enrollment.common

import arrow.core.raise.Raise
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentYourVehicles
import kotlinx.coroutines.withContext

internal suspend fun Raise<EnrollmentError>.storeVehiclesToDb(
    repository: DefaultEnrollmentRepository,
    vehicles: EnrollmentYourVehicles,
) =
    withContext(repository.dispatcher) {
        // Nothing here raises to the Raise receiver, so exceptions from the local upsert propagate
        // to the caller.
        repository.storeVehiclesOnDispatcher(vehicles)
    }
