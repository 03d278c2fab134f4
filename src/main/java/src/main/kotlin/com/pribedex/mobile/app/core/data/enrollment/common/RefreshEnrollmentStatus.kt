package com.pribedex.mobile.app.core.data.enrollment.common

import com.pribedex.mobile.app.core.domain.enrollment.common.models.confirmation.data.EnrollmentConfirmation
import java.time.LocalDateTime

internal suspend fun DefaultEnrollmentRepository.refreshEnrollmentStatus(confirmation: EnrollmentConfirmation) {
    // The returned value is discarded; updatedAt is the local current time in ISO text.
    localDataSource.getEnrollmentStatus(
        updatedAt = LocalDateTime.now().toString(),
        enrollmentId = confirmation.enrollmentId,
    )
}
