/*
 * Holds the card number, cardholder, expiration date and CVV as plain strings, with no format
 * enforced here.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data

data class CreditCardInformation(
    val number: String,
    val cardholder: String,
    val expirationDate: String,
    val cvv: String
) {
    companion object {
        /**
         * EMPTY sets all four card fields to empty strings.
         */
        val EMPTY = CreditCardInformation(
            number = "",
            cardholder = "",
            expirationDate = "",
            cvv = ""
        )
    }
}
