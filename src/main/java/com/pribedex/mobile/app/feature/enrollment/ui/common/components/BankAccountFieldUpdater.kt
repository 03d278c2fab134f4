package com.pribedex.mobile.app.feature.enrollment.ui.common.components

import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data.BankAccountInformation

// fieldIndex picks the bank field that receives the new text: 0 routing, 1 confirm routing, 2 account, else confirm account.
class BankAccountFieldUpdater(
    private val onUpdate: (BankAccountInformation) -> Unit,
    private val accountInfo: BankAccountInformation,
    private val fieldIndex: Int
) : (String) -> Unit {
    /**
     * Each call copies the accountInfo captured at construction, so only the chosen field differs
     * from it.
     */
    override fun invoke(it: String) {
        when (fieldIndex) {
            0 -> onUpdate(accountInfo.copy(routingNumber = it))
            1 -> onUpdate(accountInfo.copy(confirmRoutingNumber = it))
            2 -> onUpdate(accountInfo.copy(accountNumber = it))
            else -> onUpdate(accountInfo.copy(confirmAccountNumber = it))
        }
    }
}
