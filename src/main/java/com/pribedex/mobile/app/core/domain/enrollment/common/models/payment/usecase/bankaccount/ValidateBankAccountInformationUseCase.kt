package com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.usecase.bankaccount

class ValidateBankAccountInformationUseCase {
    /**
     * The empty companion lets extension members be declared on the class name itself.
     */
    companion object
}
