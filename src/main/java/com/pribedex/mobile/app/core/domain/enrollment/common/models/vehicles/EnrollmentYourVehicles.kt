/*
 * Pairs an enrollment ID with the list of vehicles under it.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles

import java.util.UUID

data class EnrollmentYourVehicles(
    val enrollmentId: UUID,
    val vehicles: List<EnrollmentVehicle>,
)
