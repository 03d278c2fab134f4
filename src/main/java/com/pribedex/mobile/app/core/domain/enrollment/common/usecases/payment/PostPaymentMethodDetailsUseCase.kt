package com.pribedex.mobile.app.core.domain.enrollment.common.usecases.payment

import com.pribedex.mobile.app.core.domain.enrollment.common.EnrollmentRepository
import javax.inject.Inject

/**
 * Holds only the EnrollmentRepository passed in and declares no members of its own.
 */
class PostPaymentMethodDetailsUseCase @Inject constructor(private val enrollmentRepository: EnrollmentRepository)
