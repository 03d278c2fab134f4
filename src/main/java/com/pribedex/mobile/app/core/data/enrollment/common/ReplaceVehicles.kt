/*
 * Writes an enrollment's vehicle list to the local store, replacing every vehicle held for that
 * enrollment id and stamping the rows with the current time.
 */
package com.pribedex.mobile.app.core.data.enrollment.common

import com.pribedex.mobile.app.core.data.enrollment.common.local.EnrollmentDao
import com.pribedex.mobile.app.core.data.enrollment.common.mappers.toDbEnrollmentYourVehicles
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentYourVehicles
import java.time.LocalDateTime

internal suspend fun EnrollmentDao.replaceVehicles(vehicles: EnrollmentYourVehicles) {
    // The timestamp is a zone-less local date-time string, so it reflects the device clock and
    // time zone.
    val currentDateTime = LocalDateTime.now().toString()
    val dbVehicles = vehicles.toDbEnrollmentYourVehicles()
    replaceAllVehiclesForEnrollment(
        lastUpdated = currentDateTime,
        vehicles = ArrayList(dbVehicles),
        enrollmentId = vehicles.enrollmentId,
    )
}
