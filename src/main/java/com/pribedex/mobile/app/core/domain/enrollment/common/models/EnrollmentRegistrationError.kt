/*
 * Sorts registration failures into four EnrollmentError cases; three wrap another error as the
 * cause, which is also handed to the base constructor.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.models

import arrow.core.NonEmptyList
import com.pribedex.mobile.app.core.domain.common.models.CommonError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.contact.EnrollmentContactValidationError
import com.pribedex.mobile.app.core.recaptcha.mapper.RecaptchaError

sealed class EnrollmentRegistrationError(cause: Exception? = null) : EnrollmentError(null, cause) {
  /**
   * Holds all contact validation failures together, at least one by NonEmptyList, with no cause.
   */
  data class EnrollmentRegistrationInvalidEnrollmentContactError(
    val validationErrors: NonEmptyList<EnrollmentContactValidationError>
  ) : EnrollmentRegistrationError()

  data class EnrollmentRegistrationCommonError(override val cause: CommonError) :
    EnrollmentRegistrationError(cause)

  data class EnrollmentRegistrationVerificationError(
    override val cause: com.pribedex.mobile.app.core.domain.enrollment.verification.models.EnrollmentVerificationError
  ) : EnrollmentRegistrationError(cause)

  /**
   * Recaptcha failures keep the RecaptchaError both as the typed cause property and as the base
   * class cause.
   */
  data class EnrollmentRegistrationRecaptchaError(override val cause: RecaptchaError) :
    EnrollmentRegistrationError(cause)
}
