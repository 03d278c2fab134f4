/*
 * Injectable bank account validator that declares nothing beyond an empty companion object.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.usecase.bankaccount

import javax.inject.Inject

class ValidateBankAccountInformationUseCase @Inject constructor() {
    companion object
}
