package com.pribedex.mobile.app.core.domain.enrollment.common.usecases.payment

import com.pribedex.mobile.app.core.domain.enrollment.common.EnrollmentRepository

/**
 * Holds only the EnrollmentRepository passed in and declares no members of its own.
 */
class PostPaymentMethodDetailsUseCase(private val enrollmentRepository: EnrollmentRepository)
