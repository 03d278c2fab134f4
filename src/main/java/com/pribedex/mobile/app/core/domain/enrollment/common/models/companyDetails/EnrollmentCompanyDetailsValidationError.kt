/*
 * Lists company-details validation failures as Exception subclasses, each with a fixed message, so
 * a sealed when can cover every case.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.models.companyDetails

/**
 * The message defaults to null and the cause is always null.
 */
sealed class EnrollmentCompanyDetailsValidationError(message: String? = null) : Exception(message, null) {
  class EnrollmentCompanyNameValidationError :
    EnrollmentCompanyDetailsValidationError("Invalid Company Name")

  class EnrollmentCityValidationError :
    EnrollmentCompanyDetailsValidationError("Invalid City")

  class EnrollmentStreetAddressValidationError :
    EnrollmentCompanyDetailsValidationError("Invalid Street Address")
  class EnrollmentZipCodeValidationError :
    EnrollmentCompanyDetailsValidationError("Invalid Zip Code")

  class EnrollmentStateValidationError :
    EnrollmentCompanyDetailsValidationError("Invalid State")

  class EnrollmentIftaValidationError :
    EnrollmentCompanyDetailsValidationError("Invalid IFTA")

  /**
   * Unlike the others, this case passes no message, so its message is null.
   */
  class EnrollmentCompanyDetailsAlreadyRegistered :
    EnrollmentCompanyDetailsValidationError()
}
