/*
 * Turns enrollment id text into an EnrollmentId, preferring it over the given id, and returns null
 * when both are absent. Malformed text makes UUID.fromString throw IllegalArgumentException.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.registration

import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentId
import java.util.UUID

suspend fun EnrollmentRegistrationViewModel.mapEnrollmentId(
    enrollmentIdText: String?,
    enrollmentId: EnrollmentId?,
): EnrollmentId? {
    val resultId =
        if (enrollmentIdText != null) {
            UUID.fromString(enrollmentIdText)
        } else {
            enrollmentId?.value
        }

    return resultId?.let { EnrollmentId(it) }
}
