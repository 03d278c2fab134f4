/*
 * Lists IFTA form validation failures as Exception subclasses, each passing a fixed message and a
 * null cause to the base.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.models.companyDetails

sealed class EnrollmentIftaFormValidationError(message: String?, cause: Throwable?) :
    Exception(message, cause) {
    class EnrollmentExpirationDateError :
        EnrollmentIftaFormValidationError("Invalid Expiration Date", null)

    class EnrollmentIftaNumberValidationError :
        EnrollmentIftaFormValidationError("Invalid IFTA Number", null)

    /**
     * A separate type from the same-named class in EnrollmentCompanyDetailsValidationError, though
     * both carry the message "Invalid State".
     */
    class EnrollmentStateValidationError :
        EnrollmentIftaFormValidationError("Invalid State", null)

    /**
     * The 8 MB limit appears only in this text; no size check happens here.
     */
    class EnrollmentFileSelectorSizeError :
        EnrollmentIftaFormValidationError("File too large. Max size: 8 MB", null)

    class EnrollmentFileSelectorTypeError :
        EnrollmentIftaFormValidationError("Invalid file type. Use JPEG, PNG, or PDF", null)

    class EnrollmentFileSelectorBlankError :
        EnrollmentIftaFormValidationError("File Cannot Be Blank. Please Select A File", null)
}
