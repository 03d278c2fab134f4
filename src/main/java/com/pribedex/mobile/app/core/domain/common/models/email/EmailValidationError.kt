/*
 * Five reasons an email fails validation: empty input, an empty or invalid username, and an empty
 * or invalid domain. Each is an Exception with a fixed message and no cause, and the sealed parent
 * lets a when cover all five.
 */
package com.pribedex.mobile.app.core.domain.common.models.email

sealed class EmailValidationError(
        message: String,
        cause: Throwable?
) : Exception(message, cause) {
  class EmailEmptyError() : EmailValidationError(message = "Email cannot be empty", cause = null)

  class EmailUsernameEmptyError() :
          EmailValidationError(message = "Email Username cannot be empty", cause = null)

  class EmailUserNameInvalidError() :
          EmailValidationError(message = "Email Username cannot be invalid", cause = null)

  class EmailDomainEmptyError() :
          EmailValidationError(message = "Email Domain cannot be empty", cause = null)

  class EmailDomainInvalidError() :
          EmailValidationError(message = "Email Domain cannot be invalid", cause = null)
}
