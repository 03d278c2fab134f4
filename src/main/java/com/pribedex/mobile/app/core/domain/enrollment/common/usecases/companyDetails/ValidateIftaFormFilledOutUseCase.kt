package com.pribedex.mobile.app.core.domain.enrollment.common.usecases.companyDetails

/**
 * Has no constructor dependencies and declares no members or operations.
 */
class ValidateIftaFormFilledOutUseCase {

}
