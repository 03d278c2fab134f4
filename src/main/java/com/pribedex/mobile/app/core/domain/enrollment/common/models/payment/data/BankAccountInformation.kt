/*
 * Holds bank account and routing numbers, each paired with a confirm field, as one immutable
 * value.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data

data class BankAccountInformation(
    val accountNumber: String,
    val routingNumber: String,
    val confirmAccountNumber: String,
    val confirmRoutingNumber: String
) {
    companion object {
        /**
         * EMPTY sets all four fields, the confirm fields included, to empty strings.
         */
        val EMPTY = BankAccountInformation(
            accountNumber = "",
            routingNumber = "",
            confirmAccountNumber = "",
            confirmRoutingNumber = ""
        )
    }
}
