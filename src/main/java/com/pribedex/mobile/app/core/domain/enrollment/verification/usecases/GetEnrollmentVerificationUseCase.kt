/*
 * Holds an injected verification repository as a public property and adds no operations of its
 * own.
 */
package com.pribedex.mobile.app.core.domain.enrollment.verification.usecases

import com.pribedex.mobile.app.core.domain.enrollment.verification.EnrollmentVerificationRepository
import javax.inject.Inject

class GetEnrollmentVerificationUseCase @Inject internal constructor(
    val enrollmentVerificationRepository: EnrollmentVerificationRepository
)
