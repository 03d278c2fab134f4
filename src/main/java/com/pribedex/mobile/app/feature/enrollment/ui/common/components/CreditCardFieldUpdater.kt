package com.pribedex.mobile.app.feature.enrollment.ui.common.components

import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data.CreditCardInformation

// Updates one field of the card, chosen by [field], and passes the new card on.
class CreditCardFieldUpdater(
    val onUpdate: (CreditCardInformation) -> Unit,
    val creditCard: CreditCardInformation,
    val field: Int
) : (String) -> Unit {
    override fun invoke(it: String) {
        // 0 is number, 1 name, 2 date; any other value updates cvv. Each call starts from the card
        // captured at construction, so edits never build on one another.
        when (field) {
            0 -> onUpdate.invoke(creditCard.copy(number = it))
            1 -> onUpdate.invoke(creditCard.copy(cardholder = it))
            2 -> onUpdate.invoke(creditCard.copy(expirationDate = it))
            else -> onUpdate.invoke(creditCard.copy(cvv = it))
        }
    }
}
