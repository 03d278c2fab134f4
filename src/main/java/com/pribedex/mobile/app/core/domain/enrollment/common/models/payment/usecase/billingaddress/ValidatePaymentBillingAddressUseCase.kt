/*
 * Injectable billing address validator with a no-argument constructor and no body.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.usecase.billingaddress

import javax.inject.Inject

class ValidatePaymentBillingAddressUseCase @Inject constructor()
