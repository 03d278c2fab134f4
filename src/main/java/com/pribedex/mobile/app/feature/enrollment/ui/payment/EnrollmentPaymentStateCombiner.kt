/*
 * Assembles the screen's single EnrollmentPaymentState from the current address, payment details,
 * selected method, button state and price summary. It validates the card and bank forms on each
 * call, so the field errors always match the payment details passed in.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.payment

import com.pribedex.mobile.app.feature.enrollment.ui.payment.EnrollmentPaymentViewModel.Companion.validateBankAccount
import com.pribedex.mobile.app.feature.enrollment.ui.payment.EnrollmentPaymentViewModel.Companion.validateCreditCard
import com.pribedex.mobile.app.core.domain.enrollment.common.models.Address
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data.CustomerTotalDetails
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data.PaymentMethod
import com.pribedex.mobile.app.feature.enrollment.ui.payment.EnrollmentPaymentViewModel.PaymentInformation

/**
 * Combines payment state with validation errors.
 * Manages the creation of EnrollmentPaymentState from individual flow values
 * and computes the payment form validation errors.
 */
internal class EnrollmentPaymentStateCombiner(private val viewModel: EnrollmentPaymentViewModel) {
    suspend operator fun invoke(
        address: Address,
        paymentInformation: PaymentInformation,
        paymentMethod: PaymentMethod,
        buttonsState: PaymentScreenButtonsState,
        customerDetails: CustomerTotalDetails
    ): EnrollmentPaymentState {
        // Both forms are validated whatever method is selected, so the state carries errors for
        // the unselected form too; the address is passed through without validation here.
        val creditCardValidationErrors = viewModel.validateCreditCard(paymentInformation.creditCardInfo)
        val bankAccountValidationErrors = viewModel.validateBankAccount(paymentInformation.bankAccountInfo)
        
        // Button state fields map under new names: billingAddressButton to updateBillingAddress
        // and nextButton to navigateToNextPage, with didCallSucceed unchanged; autoPay becomes
        // isAutoPayChecked.
        return EnrollmentPaymentState(
            paymentMethodSelected = paymentMethod,
            addressInformation = address,
            creditCardInformation = paymentInformation.creditCardInfo,
            bankAccountInformation = paymentInformation.bankAccountInfo,
            customerTotalDetails = customerDetails,
            isAutoPayChecked = paymentInformation.autoPay,
            updateBillingAddress = buttonsState.billingAddressButton,
            navigateToNextPage = buttonsState.nextButton,
            creditCardFieldValidationErrors = creditCardValidationErrors,
            bankAccountFieldValidationErrors = bankAccountValidationErrors,
            didCallSucceed = buttonsState.didCallSucceed
        )
    }
}
