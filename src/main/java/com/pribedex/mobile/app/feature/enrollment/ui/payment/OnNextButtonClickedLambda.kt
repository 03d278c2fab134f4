/*
 * Submits the payment step. It blocks back navigation, shows Loading on the next button, reads the
 * enrollment id and current payment state, builds an EnrollmentPaymentDetails payload and posts it
 * through paymentMethodPoster. The posted result, as LCE, is stored in didCallSucceed. A missing
 * enrollment id or offering id instead sets an Error on the next button and returns early. The
 * finally block clears the navigation lock on every exit, whether by success, early return or
 * exception.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.payment

import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentId
import android.util.Log
import com.pribedex.mobile.app.core.domain.common.models.CommonError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data.BankAccountInformation
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data.CreditCardInformation
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data.EnrollmentPaymentDetails
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data.PaymentMethod
import com.pribedex.mobile.app.core.domain.enrollment.offering.models.EnrollmentOfferingId
import com.pribedex.mobile.app.core.ui.extensions.toLCE
import com.pribedex.mobile.app.core.ui.state.LCE
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

internal suspend fun EnrollmentPaymentViewModel.onNextButtonClicked() {
    try {
        // This is set before the first suspension, so back navigation stays blocked for the whole
        // request until finally resets it.
        preventBackNavFlow.value = true
        Log.d("EnrollmentPaymentViewModel", "onNextButtonClicked: Set API in progress to true")
        
        buttonsStateFlow.update { state ->
            state.copy(nextButton = LCE.Loading)
        }
        Log.d("EnrollmentPaymentViewModel", "onNextButtonClicked: Set button state to Loading")
        
        // first() suspends until enrollmentIdFlow emits and takes only that value; a null emission
        // is treated as no enrollment.
        val currentEnrollmentId = enrollmentIdFlow.first()
        
        if (currentEnrollmentId == null) {
            Log.e("EnrollmentPaymentViewModel", "onNextButtonClicked: Enrollment ID not available")
            buttonsStateFlow.update { state ->
                state.copy(
                    nextButton = LCE.Error(
                        EnrollmentError.FleetInformationError(
                            CommonError.UnknownError("Enrollment ID Not Available.")
                        )
                    )
                )
            }
            // This path leaves didCallSucceed untouched and only reports the failure on the next
            // button.
            return
        }
        
        Log.d("EnrollmentPaymentViewModel", "onNextButtonClicked: Using enrollment ID: $currentEnrollmentId")
        
        // The state is read once as a snapshot, so edits made while the request runs are not
        // included in the payload.
        val state = enrollmentPaymentState.value
        val customerTotals = state.customerTotals
        val paymentMethod = state.paymentMethod
        
        val offeringId = customerTotals.offeringID
        // Without an offering ID on the totals, submission stops: return inside run exits the
        // whole function, still passing through finally.
        val serviceTypeId = offeringId?.value
            ?: run {
                val error = EnrollmentError.EnrollmentCommonError(CommonError.UnknownError("Service Type ID not available"))
                buttonsStateFlow.update { buttonsState ->
                    buttonsState.copy(nextButton = LCE.Error(error))
                }
                return
            }
        val address = state.address
        val serviceTypeIdString = serviceTypeId.toString()
        // Only one kind of payment detail is sent. CREDIT_CARD sends the card with a null bank
        // account, and any other method sends state.bankAccount with a null card.
        val creditCardNumber: CreditCardInformation? = when (paymentMethod) {
            PaymentMethod.CREDIT_CARD -> state.creditCard
            else -> null
        }
        val achPaymentInfo: BankAccountInformation? = when (paymentMethod) {
            PaymentMethod.CREDIT_CARD -> null
            else -> state.bankAccount
        }
        
        // Create the payload
        val payload = EnrollmentPaymentDetails(
            EnrollmentId(currentEnrollmentId),
            address,
            serviceTypeIdString,
            paymentMethod,
            creditCardNumber,
            achPaymentInfo,
            state.autoPayChecked
        )
        
        val result = paymentMethodPoster.invoke(payload).toLCE()
        Log.d("EnrollmentPaymentViewModel", "onNextButtonClicked: API call completed with result: ${result::class.simpleName}")
        
        // Add detailed logging for different result types
        when(result) {
            is LCE.Content -> Log.d("EnrollmentPaymentViewModel", "onNextButtonClicked: Payment submission successful")
            is LCE.Error -> Log.e("EnrollmentPaymentViewModel", "onNextButtonClicked: Payment submission failed: ${result.error}")
            is LCE.Loading -> Log.d("EnrollmentPaymentViewModel", "onNextButtonClicked: Payment submission still loading")
        }
        
        // The outcome goes to didCallSucceed, not nextButton. On this path the function leaves
        // nextButton at Loading.
        buttonsStateFlow.update { state ->
            state.copy(didCallSucceed = result)
        }
        Log.d("EnrollmentPaymentViewModel", "onNextButtonClicked: Updated didCallSucceed in button state with result")
    } finally {
        preventBackNavFlow.value = false
        Log.d("EnrollmentPaymentViewModel", "onNextButtonClicked: Set API in progress to false")
    }
}
