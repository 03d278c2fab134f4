/*
 * Holds one immutable snapshot of the enrollment payment screen. It covers the chosen payment
 * method, billing address, card and bank entries, totals, autopay flag, per-field validation
 * errors and three nullable LCE results. Changes are made by copying, and EMPTY supplies the
 * starting snapshot.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.payment

import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.usecase.bankaccount.EnrollmentPaymentBankAccountValidationError
import com.pribedex.mobile.app.core.domain.creditCard.CreditCardValidationError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.Address
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data.BankAccountInformation
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data.CreditCardInformation
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data.CustomerTotalDetails
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data.PaymentMethod
import com.pribedex.mobile.app.core.ui.state.LCE

data class EnrollmentPaymentState(
    val paymentMethodSelected: PaymentMethod,
    val addressInformation: Address,
    val creditCardInformation: CreditCardInformation,
    val bankAccountInformation: BankAccountInformation,
    val customerTotalDetails: CustomerTotalDetails,
    val isAutoPayChecked: Boolean,
    val updateBillingAddress: LCE<*, *>?,
    val navigateToNextPage: LCE<*, *>?,
    val creditCardFieldValidationErrors: List<CreditCardValidationError>,
    val bankAccountFieldValidationErrors: List<EnrollmentPaymentBankAccountValidationError>,
    val didCallSucceed: LCE<*, *>?,
) {
    // The names the screen and the submission read.
    val address get() = addressInformation
    /**
     * Each alias is a computed getter with no backing field. It always mirrors its constructor
     * property and takes no part in equals, hashCode or copy.
     */
    val creditCard get() = creditCardInformation
    val bankAccount get() = bankAccountInformation
    val creditCardValidationErrors get() = creditCardFieldValidationErrors
    val bankAccountValidationErrors get() = bankAccountFieldValidationErrors
    val paymentMethod get() = paymentMethodSelected
    val customerTotals get() = customerTotalDetails
    val autoPayChecked get() = isAutoPayChecked

    companion object {
        /**
         * The starting state preselects credit card and turns autopay off. The address, the card
         * and bank entries and the totals are set to their own EMPTY models, both error lists are
         * empty, and updateBillingAddress, navigateToNextPage and didCallSucceed are all null.
         */
        val EMPTY = EnrollmentPaymentState(
            paymentMethodSelected = PaymentMethod.CREDIT_CARD,
            addressInformation = Address.EMPTY,
            creditCardInformation = CreditCardInformation.EMPTY,
            bankAccountInformation = BankAccountInformation.EMPTY,
            customerTotalDetails = CustomerTotalDetails.EMPTY,
            isAutoPayChecked = false,
            updateBillingAddress = null,
            navigateToNextPage = null,
            creditCardFieldValidationErrors = emptyList(),
            bankAccountFieldValidationErrors = emptyList(),
            didCallSucceed = null,
        )
    }
}
