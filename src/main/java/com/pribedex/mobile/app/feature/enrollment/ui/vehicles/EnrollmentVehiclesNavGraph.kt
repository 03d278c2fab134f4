/*
 * Serializable route type for the vehicles nested graph; it carries the enrollment id as a string.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.vehicles

import kotlinx.serialization.Serializable

@Serializable
data class EnrollmentVehiclesNavGraph(val enrollmentId: String)
