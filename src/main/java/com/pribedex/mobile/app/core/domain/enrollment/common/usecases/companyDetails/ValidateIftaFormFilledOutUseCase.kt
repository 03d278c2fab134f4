package com.pribedex.mobile.app.core.domain.enrollment.common.usecases.companyDetails

import javax.inject.Inject

/**
 * Has no constructor dependencies and declares no members or operations.
 */
class ValidateIftaFormFilledOutUseCase @Inject constructor() {

}
