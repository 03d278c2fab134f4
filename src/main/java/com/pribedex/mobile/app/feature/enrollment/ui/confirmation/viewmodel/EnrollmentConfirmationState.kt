/*
 * Holds the whole confirmation screen as one immutable snapshot: billing and shipping addresses,
 * customer totals, whether a separate shipping address is used, whether the PO box modal shows,
 * any terms validation message, and the enroll button's LCE status.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.confirmation.viewmodel

import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentConfirmationError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.Address
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data.CustomerTotalDetails
import com.pribedex.mobile.app.core.ui.state.LCE

data class EnrollmentConfirmationState(
    val billingAddress: Address,
    val shippingAddress: Address,
    val customerDetails: CustomerTotalDetails,
    val isUsingShippingAddress: Boolean,
    val shouldShowPoBoxModal: Boolean,
    val termsValidationError: String?,
    val enrollButtonState: LCE<EnrollmentConfirmationError, Unit>?,
) {
    // The names the screen reads: the totals, the submission result, and whether the sign-up
    // terms cover a separate shipping address.
    val customerTotalDetails get() = customerDetails
    val enrollmentConfirmationError get() = enrollButtonState
    /**
     * Returns the very same flag as isUsingShippingAddress, so the two names can never disagree.
     */
    val term get() = isUsingShippingAddress

    companion object {
        /**
         * Starting state: empty addresses and totals, both flags false, no terms message, and an
         * enroll button status of null.
         */
        val DEFAULT = EnrollmentConfirmationState(
            billingAddress = Address.EMPTY,
            shippingAddress = Address.EMPTY,
            customerDetails = CustomerTotalDetails.EMPTY,
            isUsingShippingAddress = false,
            shouldShowPoBoxModal = false,
            termsValidationError = null,
            enrollButtonState = null,
        )
    }
}
