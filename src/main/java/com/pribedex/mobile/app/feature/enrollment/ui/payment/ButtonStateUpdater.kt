/*
 * Recomputes the next button's state from the billing address, the payment details and the chosen
 * method, then writes it into the view model's shared button state. Validation runs once per call.
 * Only the state write sits in a retry loop, so writes from other code to the same flow don't lose
 * each other's fields.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.payment

import com.pribedex.mobile.app.feature.enrollment.ui.payment.EnrollmentPaymentViewModel.Companion.validateBankAccount
import com.pribedex.mobile.app.feature.enrollment.ui.payment.EnrollmentPaymentViewModel.Companion.validateCreditCard
import android.util.Log
import com.pribedex.mobile.app.core.domain.enrollment.common.models.Address
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data.PaymentMethod
import com.pribedex.mobile.app.core.ui.state.LCE
import com.pribedex.mobile.app.feature.enrollment.ui.payment.EnrollmentPaymentViewModel.PaymentInformation

/**
 * Updates the button state based on payment information validation.
 */
internal class ButtonStateUpdater(private val viewModel: EnrollmentPaymentViewModel) {
    suspend operator fun invoke(
        address: Address,
        paymentInformation: PaymentInformation,
        paymentMethod: PaymentMethod,
        @Suppress("UNUSED_PARAMETER") buttonsState: Boolean
    ) {
        val ccValidationErrors = viewModel.validateCreditCard(paymentInformation.creditCardInfo)
        val baValidationErrors = viewModel.validateBankAccount(paymentInformation.bankAccountInfo)
        val isApiCallInProgress = viewModel.processingFlow
        val buttonsStateFlow = viewModel.buttonsStateFlow
        
        Log.d("EnrollmentPaymentViewModel", "updateButtonNextButtonState: Called with paymentMethod=$paymentMethod, creditCardErrors=${ccValidationErrors.size}, bankAccountErrors=${baValidationErrors.size}")
        
        val billingAddressValidationErrors = viewModel.validateBillingAddress(address)
        
        // && binds tighter than ||, so the forms count as valid only with a clean billing address
        // plus a clean form for the selected method; for example, BANK_ACCOUNT with 2 card errors
        // and 0 bank errors is valid.
        val areFormsValid = billingAddressValidationErrors.isEmpty() && (
            ccValidationErrors.isEmpty() && paymentMethod == PaymentMethod.CREDIT_CARD ||
            baValidationErrors.isEmpty() && paymentMethod == PaymentMethod.BANK_ACCOUNT
        )
        
        val formsStatus = "updateButtonNextButtonState: billingAddressErrors=${billingAddressValidationErrors.size}, areFormsValid=$areFormsValid, isApiInProgress=${isApiCallInProgress.value}"
        Log.d("EnrollmentPaymentViewModel", formsStatus)
        
        // Retry until the state is updated atomically
        while (true) {
            val currentState = buttonsStateFlow.value
            // An API call in progress takes priority over validity and shows Loading; invalid
            // forms with no call in progress give null.
            val newNextButton: LCE<Unit, Unit>? = when {
                isApiCallInProgress.value -> LCE.Loading
                areFormsValid -> LCE.Content(Unit)
                else -> null
            }
            
            val currentButtonStatus = currentState.nextButton?.let { it::class.simpleName }
            val newButtonStatus = newNextButton?.let { it::class.simpleName }
            Log.d("EnrollmentPaymentViewModel", "updateButtonNextButtonState: Updating button state from $currentButtonStatus to $newButtonStatus")
            
            // compareAndSet fails when another writer changed the state after it was read above;
            // the loop then rereads it, so the copy keeps that writer's other fields, such as
            // billingAddressButton.
            if (buttonsStateFlow.compareAndSet(
                currentState,
                currentState.copy(nextButton = newNextButton)
            )) {
                break
            }
        }
    }
}
