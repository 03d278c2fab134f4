/*
 * Bundles a payment request's enrollment ID, address, service type, payment method, card or bank
 * details and autopay flag.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data

import com.pribedex.mobile.app.core.domain.enrollment.common.models.Address
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentId

/**
 * Card and bank details are both nullable, and nothing here ties which one is set to paymentType.
 */
data class EnrollmentPaymentDetails(
    val enrollmentId: EnrollmentId,
    val address: Address,
    val serviceTypeId: String,
    val paymentType: PaymentMethod,
    val creditCardInfo: CreditCardInformation?,
    val bankAccountInformation: BankAccountInformation?,
    val autoPay: Boolean
)
