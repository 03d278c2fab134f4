/*
 * Injectable class with no members, created through an empty @Inject constructor.
 */
package com.pribedex.mobile.app.core.domain.common.usecases

import javax.inject.Inject

class ValidatePasswordUseCase @Inject constructor() {

}
