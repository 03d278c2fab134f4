package com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data

enum class PaymentMethod {
    CREDIT_CARD,
    BANK_ACCOUNT;

    companion object {
        // The methods that show the credit card form
        val creditCardMethods: Set<PaymentMethod> = setOf(CREDIT_CARD)
    }
}
