package com.pribedex.mobile.app.core.data.enrollment.common

import java.util.UUID

/**
 * Passes back the result of deleteEnrollment unchanged; nothing is caught.
 */
internal suspend fun DefaultEnrollmentRepository.deleteEnrollmentLocal(enrollmentId: UUID) =
    localDataSource.deleteEnrollment(enrollmentId)
