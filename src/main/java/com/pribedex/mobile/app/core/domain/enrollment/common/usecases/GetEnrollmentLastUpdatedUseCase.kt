package com.pribedex.mobile.app.core.domain.enrollment.common.usecases

import com.pribedex.mobile.app.core.domain.enrollment.common.EnrollmentRepository

/**
 * Holds the enrollment repository and declares no operations of its own.
 */
class GetEnrollmentLastUpdatedUseCase(
   val repository: EnrollmentRepository,
)
