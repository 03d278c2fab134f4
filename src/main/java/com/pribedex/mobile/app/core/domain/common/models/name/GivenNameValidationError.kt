/*
 * The one given-name validation failure: an Exception with a fixed message and no cause.
 */
package com.pribedex.mobile.app.core.domain.common.models.name

sealed class GivenNameValidationError(
    message: String,
    cause: Throwable?
) : Exception(
    message, cause
) {
  class GivenNameEmptyError() : GivenNameValidationError(message = "Given name cannot be empty", cause = null)
}
