/*
 * Writes an enrollment's vehicles to the local database with a fresh lastUpdated stamp;
 * storeVehiclesToDb runs it on the repository dispatcher.
 */
package com.pribedex.mobile.app.core.data.enrollment.common

import com.pribedex.mobile.app.core.data.enrollment.common.mappers.toDbEnrollmentYourVehicles
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentYourVehicles
import java.time.LocalDateTime

internal suspend fun DefaultEnrollmentRepository.storeVehiclesOnDispatcher(vehicles: EnrollmentYourVehicles) {
    // The mapped vehicles are copied into an ArrayList before the upsert.
    localDataSource.upsertEnrollmentYourVehiclesAndLastUpdated(
        lastUpdated = LocalDateTime.now().toString(),
        enrollmentId = vehicles.enrollmentId,
        vehicles = ArrayList(vehicles.toDbEnrollmentYourVehicles()),
    )
}
