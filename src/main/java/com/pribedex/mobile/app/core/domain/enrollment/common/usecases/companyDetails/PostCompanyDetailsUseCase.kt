package com.pribedex.mobile.app.core.domain.enrollment.common.usecases.companyDetails

import com.pribedex.mobile.app.core.domain.enrollment.common.EnrollmentRepository

/**
 * Takes the enrollment repository as its only dependency; declares no members.
 */
class PostCompanyDetailsUseCase(
    private val enrollmentRepository: EnrollmentRepository,
) {

}
