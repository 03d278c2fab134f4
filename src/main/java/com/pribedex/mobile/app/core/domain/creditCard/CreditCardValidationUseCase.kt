/*
 * Injectable class with no members, created through an empty @Inject constructor.
 */
package com.pribedex.mobile.app.core.domain.creditCard

import javax.inject.Inject

class CreditCardValidationUseCase @Inject constructor() {
}
