package com.pribedex.mobile.app.core.domain.enrollment.common.usecases.payment

import com.pribedex.mobile.app.core.domain.enrollment.common.EnrollmentRepository
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data.EnrollmentPaymentDetails
import javax.inject.Inject

/**
 * Holds only the EnrollmentRepository passed in; posting the payment details is its one operation.
 */
class PostPaymentMethodDetailsUseCase @Inject constructor(private val enrollmentRepository: EnrollmentRepository) {
    suspend operator fun invoke(paymentDetails: EnrollmentPaymentDetails) =
        enrollmentRepository.updatePaymentDetails(paymentDetails)
}
