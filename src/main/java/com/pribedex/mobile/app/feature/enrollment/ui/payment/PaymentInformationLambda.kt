/*
 * Builds a PaymentInformation from optional card and bank details. Each null is replaced by that
 * type's EMPTY value, so the result never holds null payment data, and autoPay passes through
 * unchanged.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.payment

import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data.BankAccountInformation
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data.CreditCardInformation

private fun paymentInformation(
    creditCard: CreditCardInformation?,
    bankAccount: BankAccountInformation?,
    autoPay: Boolean
) = EnrollmentPaymentViewModel.PaymentInformation(
    creditCard ?: CreditCardInformation.EMPTY,
    bankAccount ?: BankAccountInformation.EMPTY,
    autoPay
)
