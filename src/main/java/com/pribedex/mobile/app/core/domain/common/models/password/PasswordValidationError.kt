/*
 * Three password validation failures: too short, too long and blank. Each is an Exception with a
 * fixed message and no cause, and the sealed parent lets a when cover all three.
 */
package com.pribedex.mobile.app.core.domain.common.models.password

sealed class PasswordValidationError(message: String, cause: Throwable?) : Exception(
  message,
  cause
) {
  class PasswordTooShortError() : PasswordValidationError(message = "Password is too short", cause = null)
  class PasswordTooLongError() : PasswordValidationError(message = "Password is too long", cause = null)
  class PasswordIsBlankError() : PasswordValidationError(message = "Password is blank", cause = null)
}
