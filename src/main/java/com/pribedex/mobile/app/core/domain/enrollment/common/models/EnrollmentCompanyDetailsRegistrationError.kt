/*
 * Failures from saving company details: either a wrapped common error or a company that is already
 * registered.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.models

import com.pribedex.mobile.app.core.domain.common.models.CommonError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.companyDetails.EnrollmentCompanyDetailsValidationError

sealed class EnrollmentCompanyDetailsRegistrationError(cause: CommonError? = null) : EnrollmentError(null, cause) {
    /**
     * The CommonError becomes the Exception cause through the parent constructor.
     */
    data class EnrollmentCompanyDetailsCommonError(override val cause: CommonError) :
        EnrollmentCompanyDetailsRegistrationError(cause)

    /**
     * Only the AlreadyRegistered validation case fits here, and it is passed with no cause.
     */
    data class EnrollmentCompanyDetailsInvalidDetailsError(
        val validationError: EnrollmentCompanyDetailsValidationError.EnrollmentCompanyDetailsAlreadyRegistered
    ) : EnrollmentCompanyDetailsRegistrationError()
}
