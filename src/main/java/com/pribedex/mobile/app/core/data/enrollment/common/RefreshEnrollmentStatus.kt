package com.pribedex.mobile.app.core.data.enrollment.common

import com.pribedex.mobile.app.core.domain.enrollment.common.models.confirmation.data.EnrollmentConfirmation
import java.time.LocalDateTime

internal suspend fun DefaultEnrollmentRepository.refreshEnrollmentStatus(confirmation: EnrollmentConfirmation) {
    // Marks the enrollment as confirmed; lastUpdated is the local current time in ISO text.
    localDataSource.updateEnrollmentConfirmationAndLastUpdated(
        lastUpdated = LocalDateTime.now().toString(),
        enrollmentId = confirmation.enrollmentId,
    )
}
